/*
 * Gives the app a start/stop lifecycle around the shared codebase singleton and reports each step
 * of it. Start passes the fourteen callback interfaces to the singleton's Init, and Stop calls its
 * Exit. Every state change goes through setVCCBState, which logs an application event, stores the
 * state and broadcasts its numeric id. The mJVCCBItfStarted flag ties the two calls together: Init
 * runs at most once per Stop, and Exit runs only after a Start has succeeded.
 */
package shared.MobileVoip;

import JavaVoipCommonCodebaseItf.CJavaVoipCommonCodebaseItf;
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

import android.content.Context;
import android.content.Intent;

import shared.MobileVoip.debug.Trace;

public class AppVCCBControl implements VCCBControl
{
    /**
     * True from a Start whose Init returned until the next Stop. While it is true, Start returns
     * false; while it is false, Stop does nothing.
     */
    private boolean mJVCCBItfStarted = false;
    /**
     * Written only through setVCCBState and read through the synchronized GetVCCBState, so both
     * use the same lock.
     */
    private EVCCBState mVCCBState = EVCCBState.Unstarted;
    private Context mContext;

    public AppVCCBControl(Context context)
    {
        mContext = context;
        // The returned instance is not kept; Start and Stop call getInstance again each time they
        // need it.
        CJavaVoipCommonCodebaseItf.getInstance();
    }

    @Override
    public boolean Start(ICallControl itfICallControl, IConnections itfIConnections, IUserAlert itfIUserAlert,
                         IConfigurationStorage itfIConfigurationStorage, IMedia itfIMedia, IUserAccount itfIUserAccount, IP2P itfIP2P,
                         IChat itfIChat, IStorage itfIStorage, ICharge itfICharge, IPhone2PhoneControl itfPhone2PhoneControl, ISms itfiSms,
                         ILocalAccess itfILocalAccess, ITest itfITest)
    {
        boolean bResult;
        if (mJVCCBItfStarted == false)
        {
            Debug.EnterFunction();
            try
            {
                // Starting is broadcast before Init runs. If Init throws, the finally block still
                // runs, the flag stays false and the state stays Starting, so a later Start tries
                // Init again.
                setVCCBState(EVCCBState.Starting);
                CJavaVoipCommonCodebaseItf.getInstance().Init(itfICallControl, itfIConnections, itfIUserAlert, itfIConfigurationStorage, itfIMedia, itfIUserAccount, itfIP2P, itfIChat, itfIStorage,
                        itfICharge, itfPhone2PhoneControl, itfiSms, itfILocalAccess, itfITest);
                Trace.getInstance().VccbInitialized();
                setVCCBState(EVCCBState.Started);
                mJVCCBItfStarted = true;
                bResult = true;
            } finally
            {
                Debug.ExitFunction();
            }
        } else
        {
            bResult = false;
        }
        return bResult;
    }

    @Override
    public boolean Stop()
    {
        Debug.EnterFunction();
        try
        {
            boolean result = false;
            // If Start never succeeded, Stop returns false and sends no broadcasts.
            if (mJVCCBItfStarted == true)
            {
                setVCCBState(EVCCBState.Stopping);
                CJavaVoipCommonCodebaseItf.getInstance().Exit();
                setVCCBState(EVCCBState.Stopped);
                mJVCCBItfStarted = false;
                result = true;
            }
            return (result);
        } finally
        {
            Debug.ExitFunction();
        }
    }

    @Override
    public synchronized EVCCBState GetVCCBState()
    {
        return mVCCBState;
    }

    /**
     * Shares the object lock with GetVCCBState, and the broadcast is sent while that lock is held.
     */
    private synchronized void setVCCBState(EVCCBState eCurrent)
    {
        Debug.EnterFunction();
        try
        {
            EventDbs.instance.Add(EventDbs.EventType.Application, "Voip base is " + eCurrent.toString());
            mVCCBState = eCurrent;
            Intent iIntent = new Intent(BROADCASTID_VCCB_STATE);
            // Receivers get the enum's integer id, not the enum itself, and must map it back to an
            // EVCCBState.
            iIntent.putExtra(VALUE_CURRENT_VCCB_STATE, eCurrent.getId());
            Debug.Trace(this, "SENDING VALUE_CURRENT_VCCB_STATE{%s}", eCurrent.toString());
            mContext.sendBroadcast(iIntent);
        } finally
        {
            Debug.ExitFunction();
        }
    }
}
