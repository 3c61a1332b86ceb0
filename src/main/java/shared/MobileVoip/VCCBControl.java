/*
 * Controls the start and stop lifecycle of a component that takes all its collaborating subsystems
 * as interfaces when started. Start hands over call control, connections, media, account, chat,
 * SMS and the other services in one call, and Stop shuts the component down. Progress is exposed
 * as EVCCBState, which moves from Unstarted through Starting and Started, then Stopping and
 * Stopped. The state can also be broadcast as an integer id under the constants below.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CallControl.ICallControl;
import JavaVoipCommonCodebaseItf.Charge.ICharge;
import JavaVoipCommonCodebaseItf.Chat.IChat;
import JavaVoipCommonCodebaseItf.Chat.IStorage;
import JavaVoipCommonCodebaseItf.ConfigurationStorage.IConfigurationStorage;
import JavaVoipCommonCodebaseItf.Connections.IConnections;
import JavaVoipCommonCodebaseItf.LocalAccess.ILocalAccess;
import JavaVoipCommonCodebaseItf.Media.IMedia;
import JavaVoipCommonCodebaseItf.P2P.IP2P;
import JavaVoipCommonCodebaseItf.Phone2PhoneControl.IPhone2PhoneControl;
import JavaVoipCommonCodebaseItf.Sms.ISms;
import JavaVoipCommonCodebaseItf.Test.ITest;
import JavaVoipCommonCodebaseItf.UserAccount.IUserAccount;
import JavaVoipCommonCodebaseItf.UserAlert.IUserAlert;

import java.security.InvalidParameterException;

public interface VCCBControl
{
	enum EVCCBState
	{
		Unstarted(0),

		//START --> Started
		Starting(1),
		Started(2),

		//STOP --> Stopped
		Stopping(3),
		Stopped(4);

		private final int id;
		EVCCBState(int id) { this.id = id; }
		public int getId() { return id; }

		/**
		 * Converts an id from 0 to 4 back to its state; any other id throws
		 * InvalidParameterException, so parse(5) fails loudly rather than returning null.
		 */
		public static EVCCBState parse(int id)
		{
			EVCCBState state = null;
			switch (id)
			{
				case 0:
					state = EVCCBState.Unstarted;
					break;
				case 1:
					state = EVCCBState.Starting;
					break;
				case 2:
					state = EVCCBState.Started;
					break;
				case 3:
					state = EVCCBState.Stopping;
					break;
				case 4:
					state = EVCCBState.Stopped;
					break;
				default:
					throw new InvalidParameterException();
			}
			return state;
		}
	};

	String BROADCASTID_VCCB_STATE = "com.pmvoip.Value.VCCB_STATE";
	String VALUE_CURRENT_VCCB_STATE = "com.pmvoip.Value.CURRENT_STATE";

	EVCCBState GetVCCBState();

	/**
	 * Every subsystem is supplied in this single call; the boolean reports whether starting was
	 * accepted.
	 */
	boolean Start(
		ICallControl callControl,
		IConnections connections,
		IUserAlert userAlert,
		IConfigurationStorage configurationStorage,
		IMedia media,
		IUserAccount userAccount,
		IP2P p2p,
		IChat chat,
		IStorage chatStorage,
		ICharge charge,
		IPhone2PhoneControl phone2PhoneControl,
		ISms sms,
		ILocalAccess localAccess,
		ITest test);

	boolean Stop();

}
