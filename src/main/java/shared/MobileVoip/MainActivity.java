/*
 * Starts the VoIP base control when created and stops it when destroyed. It shows one button whose
 * look follows the inherited button state. The button is redrawn on create, after each click, and
 * whenever the button-state broadcast arrives. The receiver for that broadcast is registered in
 * onCreate and unregistered in onDestroy, so it lives exactly as long as the activity.
 */
package shared.MobileVoip;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * The launcher: runs the VoIP base while it lives and shows the Bluetooth button.
 */
public class MainActivity extends BlueToothControlActivity
{
	private AppVCCBControl mVCCBControl;
	private Button mBluetoothButton;

	private BroadcastReceiver mButtonStateReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			showButtonState();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mVCCBControl = new AppVCCBControl(this);
		// Every subsystem argument is null; AppVCCBControlTest starts the control the same way and
		// sees Starting, then Started.
		mVCCBControl.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null);

		mBluetoothButton = new Button(this);
		mBluetoothButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				toggleBluetooth();
				// Opening the settings makes the button NotClickable without a broadcast.
				showButtonState();
			}
		});
		setContentView(mBluetoothButton);
		registerReceiver(mButtonStateReceiver, new IntentFilter(BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED));
		showButtonState();
	}

	@Override
	protected void onDestroy()
	{
		// The receiver redraws the button, so it is removed before the activity and its views go
		// away.
		unregisterReceiver(mButtonStateReceiver);
		mVCCBControl.Stop();
		super.onDestroy();
	}

	private void showButtonState()
	{
		EButtonState state = getButtonState();
		// Hide takes the button out of the layout, NotClickable keeps it visible but disabled, and
		// every state but Active reads off.
		mBluetoothButton.setVisibility(state == EButtonState.Hide ? View.GONE : View.VISIBLE);
		mBluetoothButton.setEnabled(state != EButtonState.NotClickable);
		mBluetoothButton.setText(state == EButtonState.Active ? "Bluetooth on" : "Bluetooth off");
	}
}
