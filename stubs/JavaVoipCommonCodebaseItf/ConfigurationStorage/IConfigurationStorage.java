// Stand-in for the VoIP common codebase, the maker's own engine, which no registry serves: the types alone.
package JavaVoipCommonCodebaseItf.ConfigurationStorage;

public interface IConfigurationStorage
{
	class ApplicationType
	{
	}
}
