// Stand-in for the VoIP common codebase, the maker's own engine, which no registry serves: the type alone.
package JavaVoipCommonCodebaseItf.Charge;

public interface ICharge
{
}
