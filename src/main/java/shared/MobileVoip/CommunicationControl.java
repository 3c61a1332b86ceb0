/*
 * Contract for the app's call and messaging service: it combines the shared codebase's call
 * control, P2P, charge, phone-to-phone, SMS and local access interfaces with app-level operations
 * for calls, SMS, local access numbers and test settings. It also defines the broadcast action
 * names and intent extra keys used to report call state, P2P events, charges and phone-to-phone
 * updates, together with the value types passed to and from callers. Each enum pairs its constants
 * with fixed integer ids, and its parse method maps an id back, throwing InvalidParameterException
 * for an unknown id.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;

import android.content.Context;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Date;

public interface CommunicationControl extends ICallControl, IP2P, ICharge, IPhone2PhoneControl ,ISms, ILocalAccess
{

    /**
     * Action names and extra keys are matched as exact strings, so senders and receivers must both
     * use these constants. Changing a value cuts off any receiver still listening for the old one.
     */
    public static final String BROADCAST_PHONE2PHONE_UPDATE = "com.pmvoip.Phone2Phone.UPDATE";
    public static final String BROADCAST_SMS_REQUESTED = "com.pmvoip.BroadcastId.SMS_REQUESTED";
    public static final String VALUE_SMS_BNR = "com.pmvoip.Sms.BNR";
    public static final String VALUE_SMS_FULLNAME = "com.pmvoip.Sms.FULLNAME";
    public static final String BROADCAST_PHONE2PHONE_END = "com.pmvoip.Phone2Phone.END";
    public static final String BROADCAST_START_CALL_REQUESTED = "com.pmvoip.BroadcastId.CALL_REQUESTED";
    public static final String VALUE_P2P_EVENT_OTHER_PARTY_NR = "com.pmvoip.Value.P2P_OTHER_PARTY_NR";
    public static final String VALUE_P2P_EVENT_OTHER_PARTY_NAME = "com.pmvoip.Value.P2P_OTHER_PARTY_NAME";
    public static final String VALUE_SETUP_CHARGE = "com.pmvoip.Value.SETUP_CHARGE";
    public static final String VALUE_CHARGE = "com.pmvoip.Value.CHARGE";
    public static final String BROADCASTID_CHARGE = "finerae.MobileVoip.BroadcastId.CHARGE";
    public static final String VALUE_SELECTED_PHONENUMBER = "com.pmvoip.Value.SELECTED_PHONENUMBER";
    public static final String BROADCASTID_SELECTED_PHONENUMBER = "com.pmvoip.BroadCastId.SELECTED_PHONENUMBER";
    public static final String BROADCASTID_P2P_STATE= "com.pmvoip.BroadCastId.P2P";
    public static final String VALUE_P2P_TO_STATE= "com.pmvoip.Value.P2P_TO_STATE";
    public static final String VALUE_P2P_FROM_STATE= "com.pmvoip.Value.P2P_FROM_STATE";
    public static final String VALUE_P2P_EVENT_TYPE= "com.pmvoip.Value.P2P_EVENT_TYPE";
    public static final String VALUE_P2P_EVENT_INFO= "com.pmvoip.Value.P2P_EVENT_INFO";
    public static final String VALUE_P2P_EVENT_BNR= "com.pmvoip.Value.P2P_EVENT_BNR";
    public static final String VALUE_P2P_EVENT_SESSION_TYPE= "com.pmvoip.Value.P2P_SESSION_TYPE";
    public static final String BROADCASTID_PHONE_BUSY = "com.pmvoip.Value.PHONE_BUSY";
    public static final String BROADCASTID_CURRENT_CALLSTATE = "com.pmvoip.BroadCastId.CURRENT_CALLSTATE";
    public static final String VALUE_CURRENT_PHONENUMBER = "com.pmvoip.Value.CURRENT_PHONENUMBER";
    public static final String VALUE_CURRENT_CALLSTATE = "com.pmvoip.Value.CURRENT_CALLSTATE";
    public static final String VALUE_CURRENT_CALLTYPE = "com.pmvoip.Value.CURRENT_CALLTYPE";
    public static final String VALUE_PHONE_BUSY = "com.pmvoip.Value.PHONE_BUSY";
    public static final String VALUE_PHONE2PHONE_BSETUP = "com.pmvoip.Phone2Phone.BSETUP";
    public static final String VALUE_PHONE2PHONE_ASETUP = "com.pmvoip.Phone2Phone.ASETUP";
    public static final String VALUE_PHONE2PHONE_ANR = "com.pmvoip.Phone2Phone.ANR";
    public static final String VALUE_PHONE2PHONE_BNR = "com.pmvoip.Phone2Phone.BNR";
    public static final String VALUE_PHONE2PHONE_BTARIF = "com.pmvoip.Phone2Phone.BTARIF";
    public static final String VALUE_PHONE2PHONE_ATARIF = "com.pmvoip.Phone2Phone.ATARIF";
    public static final String VALUE_PHONE2PHONE_BINTERVAL = "com.pmvoip.Phone2Phone.BINTERVAL";
    public static final String VALUE_PHONE2PHONE_AINTERVAL = "com.pmvoip.Phone2Phone.AINTERVAL";
    public static final String VALUE_PHONE2PHONE_BCHARGEVALID = "com.pmvoip.Phone2Phone.BCHARGEVALID";
    public static final String VALUE_PHONE2PHONE_ACHARGEVALID = "com.pmvoip.Phone2Phone.ACHARGEVALID";
    public static final String VALUE_PHONE2PHONE_BSTATE = "com.pmvoip.Phone2Phone.BSTATE";
    public static final String VALUE_PHONE2PHONE_ASTATE = "com.pmvoip.Phone2Phone.ASTATE";
    public static final String VALUE_PHONE2PHONE_BCONNECTEDSECS = "com.pmvoip.Phone2Phone.BCONNECTEDSECS";
    public static final String VALUE_PHONE2PHONE_ACONNECTEDSECS = "com.pmvoip.Phone2Phone.ACONNECTEDSECS";
    public static final String VALUE_PHONE2PHONE_ENDCAUSE = "com.pmvoip.Phone2Phone.ENDCAUSE";
    public static final String VALUE_PHONE2PHONE_ENDLOCATION = "com.pmvoip.Phone2Phone.ENDLOCATION";
    public static final String VALUE_CURRENT_END_CAUSE="com.pmvoip.Value.CURRENT_END_CAUSE";
    public static final int END_CAUSE_NO_CREDIT = 7;
    /**
     * A fixed int, so it can be compared directly with an int cause such as END_CAUSE_NO_CREDIT
     * (7).
     */
    public static final int VALUE_NO_END_CAUSE = -1;


    /**
     * Mutable result holder. The SmsInfo method fills an object the caller supplies instead of
     * returning a new one. Nothing here checks the fields or how they relate.
     */
    static public class SmsInfo
    {
        public int MaxCharacterCount;
        public int VirtualCharacterCountForCurrentPartCount;
        public int CurrentCharacterCount;
        public int CurrentPartCount;
    }

    /**
     * Carrier used by RequestSMS and GetRequestedSMS. It has no constructor, so every field starts
     * as null until it is set.
     */
    static public class RequestedSMS
    {
        public String phoneNumber;
        public String fullName;
        public String message;
    }

    /**
     * Ids follow declaration order from 0 to 5, so parse(3) gives dialing and parse(6) throws.
     */
    static public enum EP2PState
    {
        idle(0),
        incomming(1),
        connected(2),
        dialing(3),
        wakingupdevice(4),
        ringing(5);

        private final int id;

        EP2PState(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return (id);
        }

        static public EP2PState parse(int i)
        {
            EP2PState result;
            switch (i)
            {
                case 0:
                    result = idle;
                    break;
                case 1:
                    result = incomming;
                    break;
                case 2:
                    result = connected;
                    break;
                case 3:
                    result = dialing;
                    break;
                case 4:
                    result = wakingupdevice;
                    break;
                case 5:
                    result = ringing;
                    break;

                default:
                    throw new InvalidParameterException();
            }
            return (result);
        }
    }

    /**
     * None has id 3, not 0, so an int that defaults to 0 parses as P2PIncoming, not None.
     */
    static public enum ECallType
    {
        P2PIncoming(0),
        P2POutgoing(1),
        VoIPOut(2),
        None(3),;

        private final int id;

        ECallType(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return (id);
        }

        static public ECallType parse(int i)
        {
            ECallType result;
            switch (i)
            {
                case 0:
                    result = P2PIncoming;
                    break;
                case 1:
                    result = P2POutgoing;
                    break;
                case 2:
                    result = VoIPOut;
                    break;
                case 3:
                    result = None;
                    break;

                default:
                    throw new InvalidParameterException();
            }
            return (result);
        }
    }

    /**
     * Idle has id 0, so here a zero id does mean the idle state.
     */
    static public enum ECallState
    {
        Idle(0),
        Dialing(1),
        Ringing(2),
        Connected(3),
        Ended(4),;

        private final int id;

        ECallState(int id)
        {
            this.id = id;
        }

        public int getId()
        {
            return (id);
        }

        static public ECallState parse(int i)
        {
            ECallState result;
            switch (i)
            {
                case 0:
                    result = Idle;
                    break;
                case 1:
                    result = Dialing;
                    break;
                case 2:
                    result = Ringing;
                    break;
                case 3:
                    result = Connected;
                    break;
                case 4:
                    result = Ended;
                    break;
                default:
                    throw new InvalidParameterException();
            }
            return (result);
        }
    }

    /**
     * Read-only pair returned by GetTestCallUdpDisruptionSetting; its values correspond to the
     * delay and duration arguments of SetTestCallUdpDisruption.
     */
    static public interface CallUdpDisruptionSetting
    {
        public int GetDelay();

        public int GetDuration();
    }

    /**
     * Name and number pair, stored as given with no checks. A list of these is what SendSms takes
     * as recipients.
     */
    static public class ContactNumber
    {
        public ContactNumber(String name, String nr)
        {
            Name = name;
            PhoneNumber = nr;
        }

        public String Name;
        public String PhoneNumber;
    }

    public EP2PState GetP2PState();

    public String GetIncommingPhoneNumber();

    public String GetIncommingName();

    /**
     * The three session calls take a session id string and return an int status; this interface
     * does not give the status codes a meaning.
     */
    public int AcceptSession(String bstrSessionId);

    public int EndSession(String bstrSessionId);

    public int RejectSession(String bstrSessionId);

    public int StartCallSession(String bstrPhoneNumber, String bstrName);

    public boolean ShouldCallBeBlocked();

    public void EndPhone2PhoneCall();

    /**
     * The two overloads differ only in whether the second argument is a Context or a reason
     * string.
     */
    public void StartPhone2PhoneCall(Context ctx, String phoneNumber);

    public void StartPhone2PhoneCall(String phoneNumber, String reason);

    public IPhone2PhoneControl.CallInformation GetPhone2PhoneInformation();

    public boolean GetPhoneBusy();

    public void SetSelectedPhoneNumber(String phoneNr);

    public String GetSelectedPhoneNumber();

    public RequestedSMS GetRequestedSMS();

    public boolean CheckSMSRequested();

    public void RequestSMS(RequestedSMS sms);

    public boolean CheckRequestCall();

    public String GetRequestCallPhoneNumber();

    public void StartCall(String phoneNumber, MobileApplicationActivity activity);

    public void StopCall();

    public void StartLocalAccessCall(Context context, String phoneNumber);

    public void StartLocalAccessCall(String phoneNumber);

    public void StartAnyTypeCall(String phoneNumber);

    public void SetDefaultLocalAccessNumber(String number);

    public boolean GetLocalAccessWizardCompleted();

    public void SetLocalAccessWizardCompleted();

    public String GetDefaultLocalAccessNumber();

    public void StartSMS(String phoneNumber, String fullName, String text, MobileApplicationActivity activity);

    public String GetOwnNumber();

    public void SetOwnNumber(String ownNumber);


    /**
     * Failure is reported through the returned VCCBError rather than through a declared exception.
     */
    public VCCBError SendSms(ArrayList<ContactNumber> contacts, String sms, MobileApplicationActivity requester);

    public ECallState GetCallState();

    public ECallType GetCurrentCallType();

    public void SendDTMF(String dTMF);

    public boolean IsACallInProgress();

    public Date GetCallStartTime();

    public boolean IsEndCauseNoBalance();

    public void ResetCallStates();

    public void SetCallBlock(boolean setCallBlock);

    public void SetTestCallUdpDisruption(int delay, int duration);

    public CallUdpDisruptionSetting GetTestCallUdpDisruptionSetting();

    public String GetCallIsoCountryName();

    public void AbortAllCalls();

    /**
     * Java keeps method names and type names apart, so this method can share its name with the
     * nested SmsInfo class it fills.
     */
    public void SmsInfo(String digest, int maximumCharactersPerPart, SmsInfo result);

    public String GetSIMCountryName();
    public void SetNewCallAndSimCountry();
}
