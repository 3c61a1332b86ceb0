// Stand-in for the VoIP common codebase, the maker's own engine, which no registry serves: the types alone.
package JavaVoipCommonCodebaseItf.Phone2PhoneControl;

public interface IPhone2PhoneControl
{
	class CallInformation
	{
	}
}
