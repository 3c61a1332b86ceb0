/*
 * Drives MainActivity through its lifecycle under Robolectric. It checks that the VoIP base state
 * follows the activity's life, that the button mirrors the inherited button state, and that
 * headset and SCO audio events route audio. Helpers fake a connected headset on the shadow
 * adapter, find the button, and count or read the broadcasts the application has sent.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import shared.MobileVoip.BlueToothControlActivity.EButtonState;
import shared.MobileVoip.BlueToothControlActivity.EUserWishState;
import shared.MobileVoip.VCCBControl.EVCCBState;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	private final Application application = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApplication = shadowOf(application);
	private final AudioManager audioManager = (AudioManager) application.getSystemService(Context.AUDIO_SERVICE);
	/**
	 * Built but not created; each test chooses how far to drive the lifecycle.
	 */
	private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);

	private static void setHeadsetConnected()
	{
		// Tests call this before setup or resume, so the activity finds the headset connected when
		// it reads the profile state.
		ShadowBluetoothAdapter adapter = shadowOf(BluetoothAdapter.getDefaultAdapter());
		adapter.setEnabled(true);
		adapter.setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
	}

	private Button button()
	{
		// The activity sets the button as its whole content, so it is child 0 of the content
		// frame.
		return (Button) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
	}

	private void broadcast(Intent intent)
	{
		application.sendBroadcast(intent);
		// sendBroadcast only queues delivery; idling the main looper runs the registered receivers
		// before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private int buttonBroadcastCount()
	{
		// Counts every button-state broadcast since the test began, because nothing in this class
		// clears the list.
		int count = 0;
		for (Intent intent : shadowApplication.getBroadcastIntents())
			if (BlueToothControlActivity.BROADCASTID_BLUETOOTH_BUTTON_STATE_CHANGED.equals(intent.getAction()))
				count++;
		return count;
	}

	private EVCCBState lastVCCBState()
	{
		// Keeps the last matching intent, so this is the latest VCCB state, or null if none was
		// sent.
		EVCCBState state = null;
		for (Intent intent : shadowApplication.getBroadcastIntents())
			if (VCCBControl.BROADCASTID_VCCB_STATE.equals(intent.getAction()))
				state = EVCCBState.parse(intent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1));
		return state;
	}

	private boolean headsetReceiverRegistered()
	{
		for (ShadowApplication.Wrapper wrapper : shadowApplication.getRegisteredReceivers())
			if (wrapper.broadcastReceiver instanceof BlueToothControlActivity.BluetoothConnectActivityReceiver)
				return true;
		return false;
	}

	private void assertRouted(boolean toHeadset)
	{
		// The SCO flag of the audio manager, the button state and the button label must all agree.
		assertEquals(toHeadset, audioManager.isBluetoothScoOn());
		assertEquals(toHeadset ? EButtonState.Active : EButtonState.Inactive, controller.get().getButtonState());
		assertEquals(toHeadset ? "Bluetooth on" : "Bluetooth off", button().getText().toString());
	}

	@Test
	public void launcherRunsVoipBaseWhileItLivesAndShowsTheButton()
	{
		// The package's launch intent resolves to MainActivity.
		Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		controller.setup();
		assertEquals(EVCCBState.Started, lastVCCBState());
		assertEquals(View.VISIBLE, button().getVisibility());
		assertTrue(button().isEnabled());
		assertEquals("Bluetooth off", button().getText().toString());

		controller.pause().stop().destroy();
		assertEquals(EVCCBState.Stopped, lastVCCBState());
	}

	@Test
	public void resumeSetsTheButtonFromTheHeadsetAndListensUntilPause()
	{
		MainActivity activity = controller.create().start().get();
		// Set before resume to show that, with no headset connected, resume resets the wish to
		// BluetoothOff.
		activity.m_eUserWishState = EUserWishState.BluetoothOn;
		controller.resume();
		assertEquals(EButtonState.Inactive, activity.getButtonState());
		assertEquals(EUserWishState.BluetoothOff, activity.GetBluetoothWantedState());
		// The first resume sends exactly one button-state broadcast.
		assertEquals(1, buttonBroadcastCount());
		assertTrue(headsetReceiverRegistered());

		controller.pause();
		assertFalse(headsetReceiverRegistered());

		setHeadsetConnected();
		activity.m_eUserWishState = EUserWishState.BluetoothOn;
		// With the headset connected and the wish on, this resume also routes audio, so it adds
		// two broadcasts to the earlier one, for three.
		controller.resume();
		assertEquals(EButtonState.Active, activity.getButtonState());
		// Routing to the headset broadcasts too.
		assertEquals(3, buttonBroadcastCount());
	}

	@Test
	public void resumeWithoutAnAdapterHidesTheButton()
	{
		// With Bluetooth unsupported there is no adapter: the button is hidden, one broadcast
		// still goes out, and no headset receiver is registered.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		controller.setup();
		assertEquals(EButtonState.Hide, controller.get().getButtonState());
		assertEquals(View.GONE, button().getVisibility());
		assertEquals(1, buttonBroadcastCount());
		assertFalse(headsetReceiverRegistered());
	}

	@Test
	public void clickWithoutAHeadsetOpensTheBluetoothSettingsAndRoutesOnReturn()
	{
		controller.setup();
		// With no headset, a click opens the system Bluetooth settings instead of routing audio.
		button().performClick();
		assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());
		assertEquals(EButtonState.NotClickable, controller.get().getButtonState());
		assertFalse(button().isEnabled());

		// The headset is connected in the settings screen; back in the app, audio goes to it.
		controller.pause();
		setHeadsetConnected();
		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertRouted(true);
	}

	@Test
	public void clicksWithAHeadsetTurnScoAudioOnThenOff()
	{
		setHeadsetConnected();
		controller.setup();
		button().performClick();
		assertRouted(true);

		// The second click turns routing off and sends exactly one more button-state broadcast.
		int sent = buttonBroadcastCount();
		button().performClick();
		assertRouted(false);
		assertEquals(sent + 1, buttonBroadcastCount());
	}

	/** A headset connection event; a null state sends no state extra. */
	private static Intent headsetEvent(Integer state)
	{
		return event(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.EXTRA_STATE, state);
	}

	/**
	 * Shared by headsetEvent and scoEvent, so both tests can send an event that has no state extra
	 * at all.
	 */
	private static Intent event(String action, String stateExtra, Integer state)
	{
		Intent intent = new Intent(action);
		return state == null ? intent : intent.putExtra(stateExtra, state);
	}

	@Test
	public void headsetEventsRouteAudioOnlyWhileBluetoothIsWanted()
	{
		setHeadsetConnected();
		controller.setup();
		// While the wish is off, even a connected event leaves audio unrouted.
		broadcast(headsetEvent(BluetoothProfile.STATE_CONNECTED));
		assertRouted(false);

		controller.get().m_eUserWishState = EUserWishState.BluetoothOn;
		broadcast(headsetEvent(BluetoothProfile.STATE_CONNECTED));
		assertRouted(true);
		// CONNECTING leaves the routing as it was.
		broadcast(headsetEvent(BluetoothProfile.STATE_CONNECTING));
		assertRouted(true);
		broadcast(headsetEvent(BluetoothProfile.STATE_DISCONNECTED));
		assertRouted(false);

		broadcast(headsetEvent(BluetoothProfile.STATE_CONNECTED));
		// The same connected event routed audio earlier, so the false result shows that a missing
		// state extra ends routing.
		broadcast(headsetEvent(null));
		assertRouted(false);
	}

	private static Intent scoEvent(Integer state)
	{
		return event(AudioManager.ACTION_SCO_AUDIO_STATE_CHANGED, AudioManager.EXTRA_SCO_AUDIO_STATE, state);
	}

	@Test
	public void scoAudioEventsRouteAudio()
	{
		setHeadsetConnected();
		controller.setup();
		broadcast(scoEvent(AudioManager.SCO_AUDIO_STATE_CONNECTED));
		assertRouted(true);
		// Unlike a headset event, a SCO event with no state leaves routing unchanged.
		broadcast(scoEvent(null));
		assertRouted(true);
		broadcast(scoEvent(AudioManager.SCO_AUDIO_STATE_DISCONNECTED));
		assertRouted(false);
	}
}
