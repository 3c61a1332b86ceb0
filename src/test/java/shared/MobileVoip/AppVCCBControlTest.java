/*
 * Checks under Robolectric that AppVCCBControl broadcasts each state change as an intent carrying
 * the state's integer id. It also checks that Start and Stop act only from the opposite settled
 * state, and that a stopped control can start again.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import shared.MobileVoip.VCCBControl.EVCCBState;

@RunWith(RobolectricTestRunner.class)
public class AppVCCBControlTest
{
	private final Application application = RuntimeEnvironment.getApplication();
	private final ShadowApplication shadowApplication = shadowOf(application);
	/**
	 * A fresh control for each test, since JUnit builds a new test instance per test method.
	 */
	private final AppVCCBControl control = new AppVCCBControl(application);

	/** The states broadcast since the last call, read back as a receiver does. */
	private List<EVCCBState> broadcastStates()
	{
		List<EVCCBState> states = new ArrayList<>();
		for (Intent intent : shadowApplication.getBroadcastIntents())
		{
			assertEquals(VCCBControl.BROADCASTID_VCCB_STATE, intent.getAction());
			// A missing state extra gives -1, which is handed to parse as is.
			states.add(EVCCBState.parse(intent.getIntExtra(VCCBControl.VALUE_CURRENT_VCCB_STATE, -1)));
		}
		// Clearing makes each call return only what was sent since the previous call, so a test
		// can check one step at a time.
		shadowApplication.clearBroadcastIntents();
		return states;
	}

	private boolean start()
	{
		return control.Start(null, null, null, null, null, null, null, null, null, null, null, null, null, null);
	}

	private boolean logged(String message)
	{
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Debug.TAG))
			if (item.msg.contains(message))
				return true;
		return false;
	}

	@Test
	public void startBroadcastsStartingThenStartedOnce()
	{
		assertTrue(start());
		assertEquals(List.of(EVCCBState.Starting, EVCCBState.Started), broadcastStates());
		assertEquals(EVCCBState.Started, control.GetVCCBState());
		assertTrue(logged("Voip base is Started"));
		assertTrue(logged("Voip base initialized"));

		// A second Start on a started control returns false and broadcasts nothing.
		assertFalse(start());
		assertEquals(List.of(), broadcastStates());
	}

	@Test
	public void stopBroadcastsStoppingThenStoppedOnlyWhenStarted()
	{
		// Stop before any Start returns false and sends no broadcast.
		assertFalse(control.Stop());
		assertEquals(List.of(), broadcastStates());

		start();
		// Discards the Starting and Started broadcasts so the next check sees only those from
		// Stop.
		broadcastStates();
		assertTrue(control.Stop());
		assertEquals(List.of(EVCCBState.Stopping, EVCCBState.Stopped), broadcastStates());
		assertEquals(EVCCBState.Stopped, control.GetVCCBState());

		assertTrue(start());
		assertEquals(EVCCBState.Started, control.GetVCCBState());
	}
}
