/*
 * Base activity that lets the user move call audio between the phone and a Bluetooth headset over
 * SCO. It keeps two values: the user's wish (on or off) and the button state shown to the UI.
 * toggleBluetooth flips the wish and then routes audio to the phone, to the headset, or opens the
 * Bluetooth settings when no headset is connected. Two receivers react to system events: the SCO
 * audio receiver lives from onCreate to onDestroy, and the headset connection receiver lives from
 * onResume to onPause and exists only when there is an adapter. Button changes are announced by a
 * broadcast with no extras, so listeners read the state back through getButtonState.
 */
package shared.MobileVoip;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.security.InvalidParameterException;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public abstract class BlueToothControlActivity extends MobileApplicationActivity
{
	public static final String BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED = "com.pmvoip.BroadCastId.BLUETOOTH_BUTTON_STATE_CHANGED";
	/**
	 * parse reverses getId: 0 gives BluetoothOn, 1 gives BluetoothOff, and any other value throws
	 * InvalidParameterException.
	 */
	public enum EUserWishState
	{

		BluetoothOn(0),
		BluetoothOff(1);
		private final int id;

		EUserWishState(int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return (id);
		}

		static public EUserWishState parse(int i)
		{
			EUserWishState result;
			switch (i)
			{
				case 0:
					result = BluetoothOn;
					break;
				case 1:
					result = BluetoothOff;
					break;
				default:
					throw new InvalidParameterException();
			}
			return (result);
		}
	}

	/**
	 * Inactive means a headset may be usable but audio is on the phone. Active is set only after
	 * SCO has been started. NotClickable is set while the settings screen is opened. Hide is set
	 * when there is no adapter.
	 */
	public enum EButtonState
	{

		Inactive(0),
		Active(1),
		NotClickable(2),
		Hide(3);
		private final int id;

		EButtonState(int id)
		{
			this.id = id;
		}

		public int getId()
		{
			return (id);
		}

		static public EButtonState parse(int i)
		{
			EButtonState result;
			switch (i)
			{
				case 0:
					result = Inactive;
					break;
				case 1:
					result = Active;
					break;
				case 2:
					result = NotClickable;
					break;
				case 3:
					result = Hide;
					break;
				default:
					throw new InvalidParameterException();
			}
			return (result);
		}
	}

	/**
	 * Stays null if the device has no adapter or getDefaultAdapter throws.
	 * isBluetoothDeviceConnected treats null as no headset.
	 */
	private BluetoothAdapter bluetoothAdapter = null;
	private AudioManager audioManager;

	/**
	 * Starts as off and is forced back to off in onResume whenever no headset is connected.
	 */
	EUserWishState m_eUserWishState = EUserWishState.BluetoothOff;
	BluetoothConnectActivityReceiver mBluetoothConnectReceiver = null;

	private BroadcastReceiver mediaStateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if (AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED.equals(action))
			{
				// A missing extra gives -1, which matches neither the connected nor the
				// disconnected constant, so the intent is ignored.
				int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE, -1);
				if (state == AudioManager.SCO_AUDIO_STATE_CONNECTED)
					routeAudioBlueTooth();
				else if (state == AudioManager.SCO_AUDIO_STATE_DISCONNECTED)
					routeAudioPhone();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		// Unregistered only in onDestroy, so SCO changes are still followed while the activity is
		// paused.
		registerReceiver(mediaStateReceiver, new IntentFilter(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED));

		try
		{
			bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		} catch (RuntimeException r)
		{
			// A failure to get the adapter is logged and treated as no Bluetooth, so onCreate
			// still finishes.
			Log.e(Debug.TAG, "", r);
			bluetoothAdapter = null;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if ((bluetoothAdapter != null) && (Build.VERSION.SDK_INT) >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			// Three cases. A connected headset with the wish on routes audio and sets Active. A
			// connected headset with the wish off sets Inactive. No headset sets Inactive and
			// resets the wish to off.
			if (isBluetoothDeviceConnected() && (m_eUserWishState == EUserWishState.BluetoothOn))
				routeAudioBlueTooth();
			else if (isBluetoothDeviceConnected())
				m_eButtonState = EButtonState.Inactive;
			else
			{
				m_eButtonState = EButtonState.Inactive;
				m_eUserWishState = EUserWishState.BluetoothOff;
			}

			// A new receiver is made on each resume; onPause unregisters it and clears the field,
			// so registrations do not pile up.
			mBluetoothConnectReceiver = new BluetoothConnectActivityReceiver();
			registerReceiver(mBluetoothConnectReceiver, new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED));
		} else
		{
			m_eButtonState = EButtonState.Hide;
			m_eUserWishState = EUserWishState.BluetoothOff;
			mBluetoothConnectReceiver = null;
		}
		// Runs in every branch, so the UI picks up the state computed here.
		broadCastButtonState();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (mBluetoothConnectReceiver != null)
		{

			unregisterReceiver(mBluetoothConnectReceiver);
			mBluetoothConnectReceiver = null;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		unregisterReceiver(mediaStateReceiver);
	}


	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public boolean isBluetoothDeviceConnected()
	{
		boolean retval = false;
		if (bluetoothAdapter != null)
		{
			if (bluetoothAdapter.isEnabled())
			{
				try
				{
					// An exception from the profile query is swallowed and the result stays false.
					retval = bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothHeadset.STATE_CONNECTED;
				} catch (Exception e)
				{

				}
			}
		}
		return (retval);
	}

	public EUserWishState GetBluetoothWantedState()
	{
		return (m_eUserWishState);
	}

	/**
	 * The wish is flipped before routing. If the wish becomes on but no headset is connected,
	 * settings are opened and the wish stays on, so the connection receiver can route audio once a
	 * headset connects.
	 */
	public void toggleBluetooth()
	{
		switch (m_eUserWishState)
		{
			case BluetoothOn:
				m_eUserWishState = EUserWishState.BluetoothOff;
				routeAudioPhone();
				break;
			case BluetoothOff:
				m_eUserWishState = EUserWishState.BluetoothOn;
				routeAudioBluetoothRequest();
				break;
		}
	}

	// Without a connected headset the user is sent to the Bluetooth settings
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public void routeAudioBluetoothRequest()
	{
		if (isBluetoothDeviceConnected())
			routeAudioBlueTooth();
		else
		{
			try
			{
				// Unlike the routing methods, this does not broadcast the change.
				m_eButtonState = EButtonState.NotClickable;
				Intent iBluetooth = new Intent();
				iBluetooth.setAction(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS);
				startActivity(iBluetooth);
			} catch (Throwable a)
			{

				Log.e(Debug.TAG, "", a);
			}   // ignore the exception here, if we get a config problem, we should not crash the app
		}
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    private void routeAudioBlueTooth()
	{
		// Does nothing if no headset is connected.
		if (isBluetoothDeviceConnected())
		{
			// Audio is switched only while a headset is connected. The button becomes Active and
			// the change is broadcast right away.
			audioManager.setBluetoothScoOn(true);
			audioManager.startBluetoothSco();
			m_eButtonState = EButtonState.Active;
			broadCastButtonState();
		}
	}

	public void routeAudioPhone()
	{
		// Runs even without an adapter. It relies on audioManager, which is set in onCreate, so it
		// must not be called before onCreate.
		audioManager.setBluetoothScoOn(false);
		audioManager.stopBluetoothSco();
		m_eButtonState = EButtonState.Inactive;
		broadCastButtonState();
	}

	//StateBluetooth
	public EButtonState getButtonState()
	{
		return (m_eButtonState);
	}

	private EButtonState m_eButtonState = EButtonState.Hide;

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	public class BluetoothConnectActivityReceiver extends BroadcastReceiver
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			final String action = intent.getAction();
			// Connection changes are ignored while the wish is off. A missing state extra counts
			// as disconnected and routes audio back to the phone.
			if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action) && m_eUserWishState == EUserWishState.BluetoothOn)
			{
				final int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
				if (state == BluetoothHeadset.STATE_CONNECTED)
				{
					routeAudioBlueTooth();
				}
				if (state == BluetoothHeadset.STATE_DISCONNECTING || state == BluetoothHeadset.STATE_DISCONNECTED)
				{
					routeAudioPhone();
				}
			}
		}
	}

	void broadCastButtonState()
	{
		Intent iIntent = new Intent(BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED);
		sendBroadcast(iIntent);
	}


}
