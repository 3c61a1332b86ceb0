// Stand-in for the VoIP common codebase, the maker's own engine, which no registry serves: the types alone.
package JavaVoipCommonCodebaseItf.UserAccount;

public interface IUserAccount
{
	class UserState
	{
	}

	class UserAccountInfo
	{
	}

	class RegistrationResult
	{
	}
}
