// Stand-in for the VoIP common codebase, the maker's own engine, which no registry serves: the types alone.
package JavaVoipCommonCodebaseItf.UserAccount;

public class UserAccount
{
	public static class PhoneNumberInfo
	{
	}

	public static class PhoneInfo
	{
	}

	public enum EIssueType
	{
	}
}
