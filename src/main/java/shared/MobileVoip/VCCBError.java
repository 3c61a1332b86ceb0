package shared.MobileVoip;

/**
 * The outcome that CommunicationControl.SendSms reports.
 */
public class VCCBError
{
}
