/*
 * Declares the application-facing control surface for a VoIP client, on top of the IUserAccount
 * and IUserAlert interfaces it extends. It covers sign-in and SIP login, phone and account
 * verification, buying credit, feedback, alerts, banners and login-screen state. Long-running work
 * is started by a Start or Submit method and then followed through a request object read back with
 * a Get method. Those request objects expose a state enum plus a WasUserNotified/SetUserNotified
 * pair, so a screen can show an outcome once. Enums that travel as integers pair getId with a
 * static parse to convert back.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAccount.UserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.security.InvalidParameterException;
import java.util.ArrayList;

public interface UserControl extends IUserAccount,IUserAlert
{
	/**
	 * Broadcast identifiers and the value keys read alongside them; receivers match them as exact
	 * strings, so senders and receivers should both reference these constants rather than copies
	 * of the text.
	 */
	String BROADCASTID_ALERTDIALOG = "finarea.MobileApplication.Value.ALERTDIALOG";
	String BROADCASTID_BANNER_CONTROL_UPDATE = "com.pmvoip.BANNER_CONTROL_UPDATE";
	String BROADCASTID_BUY_CREDIT_UPDATE = "com.pmvoip.BroadCastId.BUY_CREDIT_UPDATE";
	String BROADCASTID_CREATION_STATE = "com.pmvoip.BroadCastId.CREATION";
	String BROADCASTID_CURRENT_ACCOUNT_INFO = "com.pmvoip.BroadCastId.CURRENT_ACCOUNT_INFO";
	String BROADCASTID_CURRENT_USER_STATE = "com.pmvoip.BroadCastId.CURRENT_USER_STATE";
	String BROADCASTID_LISTVIEWDIALOG = "finarea.MobileApplication.Value.LISTVIEWDIALOG";
	String BROADCASTID_PHONE_VERIFICATION_CODE = "com.pmvoip.BroadCastId.PHONE_VERIFICATION_CODE";
	String BROADCASTID_PHONE_VERIFICATION_CODE_RESULT = "com.pmvoip.BroadCastId.PHONE_VERIFICATION_CODE_RESULT";
	String BROADCASTID_PHONE_VERIFICATION_ERROR = "com.pmvoip.BroadCastId.PHONE_VERIFICATION_ERROR";
	String BROADCASTID_PHONE_VERIFICATION_UPDATE = "com.pmvoip.BroadCastId.PHONE_VERIFICATION_UPDATE";
	String BROADCASTID_POPUP_TOAST = "finarea.MobileApplication.Value.POPUP_TOAST";
	String BROADCASTID_PROVIDER_LIST_STATE = "com.pmvoip.BroadCastId.PROVIDER_LIST_STATE";
	String BROADCASTID_REGISTRATION_STATE = "finarea.Scydo.BroadCastId.REGISTRATION";
	String BROADCASTID_SIP_PROVIDERS_UPDATE = "com.pmvoip.BroadCastId.SIP_PROVIDERS_UPDATE";
	String BROADCASTID_SUBMIT_FEEDBACK_UPDATE = "com.pmvoip.BroadCastId.SUBMIT_FEEDBACK_UPDATE";
	String BROADCASTID_UI_STATE = "com.pmvoip.BroadCastId.UI_STATE";
	String BROADCASTID_USERBALANCE_INFORMATION = "finarea.Scydo.BroadCastId.USERBALANCE_INFORMATION";
	String BROADCASTID_VALIDATION_REQUEST_UPDATE = "com.pmvoip.BroadCastId.VALIDATION_REQUEST_UPDATE";
	String BROADCASTID_VERIFICATION_REQUEST_UPDATE = "com.pmvoip.BroadCastId.VERIFICATION_REQUEST_UPDATE";
	String BROADCASTID_VERIFICATION_STATE = "finarea.Scydo.BroadCastId.VERIFICATION";
	String VALUE_ALERTDIALOG_ID = "finarea.MobileApplication.Value.ALERTDIALOG_ID";
	String VALUE_CREATION_FROM_STATE = "com.pmvoip.Value.CREATION_FROM_STATE";
	String VALUE_CREATION_TO_STATE = "com.pmvoip.Value.CREATION_TO_STATE";
	String VALUE_CURRENT_ACCOUNT_INFO_PASSWORD = "com.pmvoip.Value.CURRENT_ACCOUNT_INFO_PASSWORD";
	String VALUE_CURRENT_ACCOUNT_INFO_USERNAME = "com.pmvoip.Value.CURRENT_ACCOUNT_INFO_USERNAME";
	String VALUE_CURRENT_USER_STATE = "com.pmvoip.Value.CURRENT_USER_STATE";
	String VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT = "com.pmvoip.Value.VALUE_NEW_VALIDATE_CODE_REQUEST_RESULT";
	String VALUE_PHONE_VERIFICATION_ERROR = "com.pmvoip.Value.PHONE_VERIFICATION_ERROR";
	String VALUE_PHONE_VERIFICATION_ERROR_DESCRIPTION = "com.pmvoip.Value.PHONE_VERIFICATION_ERROR_DESCRIPTION";
	String VALUE_PHONE_VERIFICATION_PHONENR = "com.pmvoip.Value.PHONE_VERIFICATION_PHONENR";
	String VALUE_PHONE_VERIFICATION_PHONETYPE = "com.pmvoip.Value.PHONE_VERIFICATION_PHONETYPE";
	String VALUE_PHONE_VERIFICATION_RESULT = "com.pmvoip.Value.PHONE_VERIFICATION_RESULT";
	String VALUE_PHONE_VERIFICATION_TYPE = "com.pmvoip.Value.PHONE_VERIFICATION_TYPE";
	String VALUE_POPUP_TOAST_DURATION = "finarea.MobileApplication.Value.POPUP_TOAST_DURATION";
	String VALUE_POPUP_TOAST_TEXT = "finarea.MobileApplication.Value.POPUP_TOAST_TEXT";
	String VALUE_PROVIDER_LIST_STATE = "com.pmvoip.Value.PROVIDER_LIST_STATE";
	String VALUE_REGISTRATION_ERROR = "finarea.Scydo.Value.REGISTRATION_ERROR";
	String VALUE_REGISTRATION_RESULT = "finarea.Scydo.Value.REGISTRATION_RESULT";
	String VALUE_REGISTRATION_STATE = "finarea.Scydo.Value.REGISTRATION_STATE";
	String VALUE_USERBALANCE_INFORMATION = "finarea.Scydo.Value.USERBALANCE_INFORMATION";
	String VALUE_VALIDATION_TYPE = "com.pmvoip.Value.VALIDATION_TYPE";
	String VALUE_VERIFICATION_PHONENR = "com.pmvoip.Value.VERIFICATION_PHONENR";
	String VALUE_VERIFICATION_RESULT = "finarea.Scydo.Value.VERIFICATION_RESULT";
	String VALUE_VERIFICATION_RESULT_CODE = "com.pmvoip.Value.VERIFICATION_RESULT_CODE";
	String VALUE_VERIFICATION_STATE = "finarea.Scydo.Value.VERIFICATION_STATE";

	/**
	 * Takes the permission and the work as a Runnable together; the boolean result is what the
	 * caller gets back from the attempt.
	 */
	boolean authorisedAction(EPermission permissionRequired, Runnable actionOnAllowed);

	String GetCallerId();
	ArrayList<String> GetLocalAccessPhoneNumbers();

    /*
		Start buy credit process.
	 */
	void StartBuyCredit();
	/**
	 * Returns the request object for the purchase begun by StartBuyCredit, through which its
	 * progress is polled.
	 */
	BuyCreditRequest GetBuyCredit();
	String GetCurrencySymbol();

	/**
	 * Tracks one feedback submission made by SubmitFeedback and returned by GetFeedback; the state
	 * moves among the four values below, and Cancel abandons the submission.
	 */
	interface SubmitFeedbackRequest
	{
		enum State
		{
			Idle,
			WaitResponse,
			Submitted,
			Error
		}
		SubmitFeedbackRequest.State GetState();
		/**
		 * Together with SetUserNotified, this lets a screen mark a finished outcome as already
		 * shown, so re-reading the state later does not repeat the message.
		 */
		boolean WasUserNotified();
		void SetUserNotified();
		void Cancel();
	}

	/**
	 * Callback pair for GetMobileTopUpUrl: the success branch receives the URL, and the failure
	 * branch carries no detail.
	 */
	interface IGetUrl
	{
		void IGetUrlSuccess(String sUrl);
		void IGetUrlFailed();
	}

	/**
	 * Purchase request whose State values list the steps of buying in-app, from checking billing
	 * support through product selection to purchase success, failure, error or cancellation.
	 */
	interface BuyCreditRequest
	{
		enum State
		{
			Idle,
			ResolvingBillingSupported,
			RequestingProductsList,
			SelectProduct,
			InAppBillingNotPossible,
			CheckingProductAllowed,
			RequestingPurchase,
			PurchaseOk,
			PurchaseFailed,
			Error,
			Cancelled,
		}
		State GetState();
		boolean IsCancelled();
		boolean IsFinished();
		/**
		 * IsBusy, IsFinished and IsCancelled summarise GetState, so callers need not compare
		 * against individual State values.
		 */
		boolean IsBusy();
		boolean WasUserNotified();
		void SetUserNotified();
		void Cancel();

		boolean CanBuyInApp();
		InAppProduct[] AllowedProducts();
		/**
		 * Called once the request reports ShouldSelectInAppProduct; iOption picks among the
		 * products offered by AllowedProducts.
		 */
		void SelectProduct(int iOption);

		/**
		 * When in-app buying is not possible, ShouldOpenWebsite steers the caller to OpenWebsite
		 * instead, and GetReason names the failing step.
		 */
		boolean ShouldOpenWebsite();
		boolean ShouldSelectInAppProduct();
		String GetReason();		//	If !CanBuyInApp then reason is at which step we failed
	}

	/**
	 * Product offered for in-app purchase; the amount is an integer number of cents, so 500 means
	 * five whole currency units.
	 */
	interface InAppProduct
	{
		String GetId();
		int GetAmountInCents();
	}

	/**
	 * Mutable holder for the balance shown to the user; the fields are public and set after
	 * construction.
	 */
	class UserBalance
	{
		public String FormatedUserBalance;
		public boolean BalanceTooLow;
		/**
		 * Only the click handler is set here; FormatedUserBalance stays null and BalanceTooLow
		 * stays false until assigned.
		 */
		public UserBalance(OnClickHandler onClickHandler) { OnClickHandler = onClickHandler; }

		public interface OnClickHandler
		{
			/**
			 * The boolean return reports back to whoever dispatched the click.
			 */
			boolean onClicked();
		}
		public OnClickHandler OnClickHandler;
	}

	UserBalance GetUserBalance();

	/*
		Requests the mobile top-up url for the given dynamic link url;
		the result is delivered to the listener
	 */
	int GetMobileTopUpUrl(UserControl.IGetUrl listener, String DynamicLinkURL);

	/*
		Returns signed-in state and user info
	 */
	IUserAccount.UserState GetCurrentUserState();
	/*
		returns static form of user info
	 */
	IUserAccount.UserAccountInfo GetCurrentAccountInfo();
	/*
		sets the static form of user info
	 */
	void SetCurrentAccountInfo(IUserAccount.UserAccountInfo UserAccountInfo);

	/*
		Tries to login to the sip router with given
		userName password CallerId proxy sipserver port, asynchronously
	 */
	void SIPUserLogin(String userName, String password, String callerId, String sProxy, String sSipServer, int iPort);

	void SipUserLogoff();

	/**
	 * Takes a separate port for the proxy and for the SIP server, whereas SIPUserLogin takes a
	 * single port.
	 */
	boolean SetChangedUserAccount(String sUsername, String sPassword, String sCallerId, String sProxy, int iProxyPort, String sSipServer, int iSipServerPort);

	void SignOut();

	/*
		Returns available SIP providers.
	 */
	String[] GetSIPProviders();
	UserAccount.PhoneNumberInfo GetPhoneNumberInfo();

	/*
		returned list of mobile phone numbers
		can be empty on failure
	 */
	ArrayList<String> GetCallBackPhoneNumbers();

	boolean IsUserPermittedTo(EPermission p);
	/**
	 * Denial has public mutable fields, so an instance passed here can carry a reason back to the
	 * caller; the one-argument form gives only yes or no.
	 */
	boolean IsUserPermittedTo(EPermission p, Denial denial);
	boolean UserShouldProvideCredentials();

	/*
		Returns the registration state of this application with sip router
	 */
	IUserAccount.RegistrationResult GetRegistrationState();

	/*
		Returns which application type we are using
	 */
	IConfigurationStorage.ApplicationType GetApplicationType();

	/*
		Checks if the account needs to be verified and started the verification in server
	 */
	int StartSignIn(String sUsernameVoipForm);

	/*
		If app is in state when user is being verified and will allow user tp set a new verification code.
	 */
	int RequestNewVerificationCode();

	/*
		Sends the mobile no verification code
	 */
	int CheckVerificationCode(String sVerificationCode);

	/*
		SMS received on system which should be consumed by the app.
		Used to forward the event onto the application
	 */
	void onSmsReceived(String sTxt);

	void OpenWebsite();

	boolean ShowBuyCreditDialog();

	void ShowAlertDialog(String sTitle, String sText, UserControl.Alert.Button positiveButton, UserControl.Alert.Button negativeButton);

	/*
		Loads up a toast popup with given text and duration.
	 */
	void PopupToast(String sText, int iDurationInMilliseconds);

	/*
		Returns the Alert with the given id
	 */
	UserControl.Alert GetAlert(int iAlertId);

	/*
		Returns whether or not we succeeded in setting the callerId as the default
	 */
	int SetCallerId(String sResultPhoneNumber, boolean bMakeDefault);

	/*
		Sets the numbers in the callbacks list.
	 */
	int SetPhoneNumbers(UserAccount.PhoneInfo[] aPhoneNumbers);

	/*
		Start a request to get a validate code for the given user name and id
	 */
	UserControl.VerificationRequest StartValidateRequest(String sUserName, String sId);

	/*
		Start a texter request to get a verify code using the number provided
	 */
	UserControl.VerificationRequest StartSmsRequest(String sNumber);

	/*
        Start a narrator request to get a verify code using the number provided
     */
	UserControl.VerificationRequest StartNarratorRequest(String sNumber);

	/*
		Get the currently active verification request.
		null means no verification request active.
	 */
	UserControl.VerificationRequest GetLastVerificationRequest();

	/*
		Request to exit the application
	 */
	void RequestExit();

	/**
	 * Bundles what an alert dialog needs: title, message and up to two buttons; ShowAlertDialog
	 * takes the same parts, and GetAlert looks one up by integer id.
	 */
	class Alert
	{
		public String Title;
		public String Message;
		public Button PositiveButton;
		public Button NegativeButton;

		public Alert(String sTitle, String sMessage, Button positiveButton, Button negativeButton)
		{
			Title = sTitle;
			Message = sMessage;
			PositiveButton = positiveButton;
			NegativeButton = negativeButton;
		}

		/**
		 * Title and Listener have package access, so only code in shared.MobileVoip can read them
		 * back.
		 */
		public static class Button
        {
            public Button(String Title, DialogInterface.OnClickListener onClickListener)
            {
                this.Title = Title;
                this.Listener = onClickListener;
            }

            String Title;
            DialogInterface.OnClickListener Listener;
        }
	}

	VerificationRequest GetLastValidationRequest();

	void SubmitFeedback(String category,
	                    UserAccount.EIssueType recreateSteps,
	                    String description);

	SubmitFeedbackRequest GetFeedback();

	//Forwards the event of validation cancelled by user
	void ValidationCancelled();

	boolean SendInvitationSMS(String recepiant);
	boolean SendInvitationEMail(String sEmailAddress);

	/**
	 * Three text parts of a refusal message: the attempted action, why it is refused, and what the
	 * user should do instead.
	 */
	class Denial
	{
		public String YouCannotDoThatBecauseReason;
		public String PleaseSuggestion;
		public String WeAreTryingToAction;

		public Denial() {}
		/**
		 * The argument order (action, reason, suggestion) differs from the field declaration
		 * order, so pass arguments by meaning, not by field position.
		 */
		public Denial(String appAction, String reason, String suggestion)
		{
			YouCannotDoThatBecauseReason=reason;
			PleaseSuggestion=suggestion;
			WeAreTryingToAction=appAction;
		}
	}

	/**
	 * The actions that authorisedAction and both IsUserPermittedTo overloads gate.
	 */
	enum EPermission
	{
		LogIn,
		LogOut,
		ManageCallerId,
		BuyCredit,
		ForgotPassword,
		CreateUser,
		SendMessage,
		CallVoip,
		CallBack,
		LocalAccess,
		ViewVOIPContacts,
		SendInvitations,
		ForgotUsername,
    }

	/**
	 * Integer-backed phone verification state with ids 0 to 4; getId and parse convert between an
	 * enum value and its id.
	 */
	enum PhoneVerificationState
	{
		Unspecified(0),
		VerificationRequested(1),
		PromptingForCode(2),
		VerifyingCode(3),
		Finished(4);
		private final int id;
		PhoneVerificationState(int id) { this.id = id; }
		public int getId() { return id; }
		public static UserControl.PhoneVerificationState parse(int id)
		{
			// An id outside 0 to 4 matches no case and leaves null, so parse(7) returns null
			// rather than throwing.
			PhoneVerificationState state = null;	// default
			switch (id)
			{
				case 0:
					state = PhoneVerificationState.Unspecified;
					break;
				case 1:
					state = PhoneVerificationState.VerificationRequested;
					break;
				case 2:
					state = PhoneVerificationState.PromptingForCode;
					break;
				case 3:
					state = PhoneVerificationState.VerifyingCode;
					break;
				case 4:
					state = PhoneVerificationState.Finished;
					break;
			}
			return state;
		}
	};

    /**
     * Read-only view of a verification in progress: the current state, the phone being verified,
     * the code entered and how many invalid codes have been given so far.
     */
    public interface PhoneVerification
	{
		UserControl.PhoneVerificationState GetState();
		int GetVerificationType();
		UserAccount.PhoneInfo GetPhoneInfo();
		int GetTotalInvalidCodesProvided();
		String GetProvidedCode();
	}

	/**
	 * Receives a verification request once it has finished, so the listener can read its result
	 * code.
	 */
	interface VerificationRequestListener
	{
		void OnFinished(VerificationRequest request);
	}

	/**
	 * One SMS, call or validation attempt, as returned by StartSmsRequest, StartNarratorRequest
	 * and StartValidateRequest; isSuccess and getResultCode are meaningful once isFinished holds.
	 */
	interface VerificationRequest
	{
		/**
		 * Ids are grouped by range: 0 to 3 general outcomes, 100 to 108 account checks, 1000 to
		 * 1004 narrator outcomes, 10000 to 10001 SMS outcomes, and 100000 for an invalid code.
		 */
		enum ResultCode
		{
			rcUnknown(0),                  // Unknown
			rcSuccess(1),
			rcSystemError(2),
			rcAlreadyVerified(3),
			rcAccountCliInBlockedPrefixes(100),
			rcAccountCliInBnrFraudBlock(101),
			rcAccountCliInBlockedPRSPrefixes(102),
			rcAccountCliInvalidNumber(103),
			rcAccountCliVelocityExceeded(104),
			rcAccountUsernameVelocityExceeded(105),
			rcAccountLockVelocityExceeded(106),
			rcAccountFraudDetectionByHitList(107),
			rcAccountCliInGmsBlockedPrefixes(108),
			rcNarratorFailedToStartCall(1000),
			rcNarratorConnectedNoCodePlayed(1002),
			rcNarratorNoAnswer(1003),
			rcNarratorBusy(1004),
			rcSmsNotMobileNumber(10000),
			rcSmsFailed(10001),
			rcValidateInvalidCode(100000),

			;

			private final int id;
			ResultCode(int id) { this.id = id; }
			public int getId() { return id; }
			public static ResultCode parse(int id) {
				// No constant uses 1001, so parse(1001), like any other unlisted id, returns null.
				ResultCode result = null; // Default
				switch (id) {
					case 0:
						result = rcUnknown;
						break;
					case 1:
						result = rcSuccess;
						break;
                    case 2:
                        result = rcSystemError;
                        break;
					case 3:
						result = rcAlreadyVerified;
						break;
					case 100:
						result = rcAccountCliInBlockedPrefixes;
						break;
					case 101:
						result = rcAccountCliInBnrFraudBlock;
						break;
					case 102:
						result = rcAccountCliInBlockedPRSPrefixes;
						break;
					case 103:
						result = rcAccountCliInvalidNumber;
						break;
					case 104:
						result = rcAccountCliVelocityExceeded;
						break;
					case 105:
						result = rcAccountUsernameVelocityExceeded;
						break;
					case 106:
						result = rcAccountLockVelocityExceeded;
						break;
					case 107:
						result = rcAccountFraudDetectionByHitList;
						break;
					case 108:
						result = rcAccountCliInGmsBlockedPrefixes;
						break;
                    case 1000:
                        result = rcNarratorFailedToStartCall;
                        break;
                    case 1002:
                        result = rcNarratorConnectedNoCodePlayed;
                        break;
                    case 1003:
                        result = rcNarratorNoAnswer;
                        break;
                    case 1004:
                        result = rcNarratorBusy;
                        break;
					case 10000:
						result = rcSmsNotMobileNumber;
						break;
                    case 10001:
                        result = rcSmsFailed;
                        break;
					case 100000:
						result = rcValidateInvalidCode;
						break;
				}
				return result;
			}
		}
		/**
		 * Ids 0 to 2; any other id makes parse return null.
		 */
		enum Type
		{
			Text(0),
			PhoneCall(1),
			Validate(2)
			;
			private final int id;
			Type(int id) { this.id = id; }
			public int getId() { return id; }
			public static Type parse(int id) {
				Type result = null; // Default
				switch (id) {
					case 0:
						result = Text;
						break;
					case 1:
						result = PhoneCall;
						break;
					case 2:
						result = Validate;
						break;
				}
				return result;
			}
		}
		boolean isFinished();
		boolean isSuccess();
		UserControl.VerificationRequest.ResultCode getResultCode();
		String getPhoneNumber();
		Type getType();
	}


	/**
	 * The constructor takes Type first and Number second, the reverse of the field order below.
	 */
	class PhoneNumber
	{
		public PhoneNumber(String Type, String _Number, boolean _Verified) { Number = _Number; this.Type = Type; Verified = _Verified; }
		public String Number;
		public String Type;
		public boolean Verified;
	}

	/**
	 * List dialog content: a title, an adapter supplying the rows and a click listener; the
	 * listener field has package access only.
	 */
	class Alert_ListView
	{
		public String Title;
		public ArrayAdapter Adapter;
		AdapterView.OnItemClickListener Listner;

		public Alert_ListView(String title, ArrayAdapter adapter, AdapterView.OnItemClickListener onItemClickListener)
		{
			Title = title;
			Adapter = adapter;
			Listner = onItemClickListener;
		}
	}

	/**
	 * Reports progress of account creation through the ECreationState values below.
	 */
	ECreationState GetCreationState();

	/**
	 * Creation states with ids 0 to 5, running from Idle through validation to Created.
	 */
	enum ECreationState
	{
		Idle(0),
		Creating(1),
		Asking_Validate_Code(2),
		Wait_Request_New_Validate_Code_Result(3),
		Validating(4),
		Created(5);

		private final int id;
		ECreationState(int id) { this.id = id; }
		public int getId() { return id; }
		/**
		 * Unlike PhoneVerificationState.parse, this one rejects unknown ids, so parse(6) throws
		 * InvalidParameterException instead of returning null.
		 */
		public static ECreationState parse(int id)
		{
			ECreationState state = null;
			switch (id)
			{
				case 0:
					state = ECreationState.Idle;
					break;
				case 1:
					state = ECreationState.Creating;
					break;
				case 2:
					state = ECreationState.Asking_Validate_Code;
					break;
				case 3:
					state = ECreationState.Wait_Request_New_Validate_Code_Result;
					break;
				case 4:
					state = ECreationState.Validating;
					break;
				case 5:
					state = ECreationState.Created;
					break;
				default:
					throw new InvalidParameterException();
			}
			return state;
		}
	};


	//region EProviderListState
	enum EProviderListState
	{
		Idle(0),
		Receiving(1),
		Received(2);

		private final int id;
		EProviderListState(int id) { this.id = id; }
		public int getId() { return id; }
		public static EProviderListState parse(int id)
		{
			EProviderListState state = null;
			switch (id)
			{
				case 0:
					state = EProviderListState.Idle;
					break;
				case 1:
					state = EProviderListState.Receiving;
					break;
				case 2:
					state = EProviderListState.Received;
					break;
				default:
					throw new InvalidParameterException();
			}
			return state;
		}
	};
	//endregion EProviderListState

	UserInterfaceState getUIState();
	String getAdMobPublisherId();


	/**
	 * Snapshot of what the login screen and main UI should show: form field values, which screen
	 * mode applies, whether the login button is enabled, and notification texts.
	 */
	interface UserInterfaceState
	{
		enum UIState
		{
			LoginScreen,
			FullApp,
			NotifyingInFullApp
		}
		String getPassword();
		String getUsername();
		UIState getUIState();
		String getProxy();
		String getSipServer();
		int getPort();
		String getProvider();
		boolean isLoginButtonEnabled();
		String getNotificationBar();
		String getBlockingNotification();
		/**
		 * Lets the implementation hold off redraws while its values are not ready to be shown.
		 */
		boolean allowedToRedraw();
	}

	/**
	 * Provider entry that sorts alphabetically by description, ignoring case, so "abc" and "ABC"
	 * compare as equal.
	 */
	public class CProvider implements Comparable<CProvider>
	{
		@Override
		public int compareTo(CProvider aProvider)
		{
			// A null argument makes this provider compare as greater, so nulls sort first;
			// sDescription must be non-null on both sides, or compareToIgnoreCase throws.
			if (aProvider == null)
				return 1;
			else
				return sDescription.compareToIgnoreCase(aProvider.sDescription);
		}

		@Override
		public String toString()
		{
			// Returns the description, so any list that renders items through toString shows the
			// provider's name text.
			return sDescription;
		}

		public int iBrand;
		public String sDescription;
		public int iProduct;
		public int iWxxProduct;
	}

	Banner getCurrentBanner();

	/**
	 * Describes the current banner; getType selects which accessor applies, with getWebClientData
	 * for a web-client banner and getThirdPartyExtraValue for a third-party one.
	 */
	interface Banner
	{
		enum Type
		{
			ThirdParty,
			WebClient,
			None,
		}
		boolean isVisible();
		Type getType();
		interface WebClientData
		{
			String getBaseUrl();
			String getWebContent();
		}
		WebClientData getWebClientData();
		String getThirdPartyExtraValue(String key);
	}
}
