/*
 * Checks plain value types without Android. It tests that each enum's integer id parses back to
 * the same constant, how each parser treats an unknown id, and that providers sort by description.
 */
package shared.MobileVoip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import org.junit.Test;

import shared.MobileVoip.BlueToothControlActivity.EButtonState;
import shared.MobileVoip.BlueToothControlActivity.EUserWishState;
import shared.MobileVoip.CommunicationControl.ECallState;
import shared.MobileVoip.CommunicationControl.ECallType;
import shared.MobileVoip.CommunicationControl.EP2PState;
import shared.MobileVoip.UserControl.CProvider;
import shared.MobileVoip.UserControl.ECreationState;
import shared.MobileVoip.UserControl.EProviderListState;
import shared.MobileVoip.UserControl.PhoneVerificationState;
import shared.MobileVoip.UserControl.VerificationRequest;
import shared.MobileVoip.VCCBControl.EVCCBState;

public class ValueTypesTest
{
	/**
	 * One generic loop serves every enum; a parser that maps two ids to one constant, or returns
	 * null for a known id, fails here.
	 */
	private static <E> void assertRoundTrip(E[] constants, ToIntFunction<E> getId, IntFunction<E> parse)
	{
		for (E constant : constants)
			assertEquals(constant, parse.apply(getId.applyAsInt(constant)));
	}

	@Test
	public void everyIdParsesBackToItsConstant()
	{
		assertRoundTrip(EVCCBState.values(), EVCCBState::getId, EVCCBState::parse);
		assertRoundTrip(EP2PState.values(), EP2PState::getId, EP2PState::parse);
		assertRoundTrip(ECallType.values(), ECallType::getId, ECallType::parse);
		assertRoundTrip(ECallState.values(), ECallState::getId, ECallState::parse);
		assertRoundTrip(EUserWishState.values(), EUserWishState::getId, EUserWishState::parse);
		assertRoundTrip(EButtonState.values(), EButtonState::getId, EButtonState::parse);
		assertRoundTrip(PhoneVerificationState.values(), PhoneVerificationState::getId, PhoneVerificationState::parse);
		assertRoundTrip(VerificationRequest.ResultCode.values(), VerificationRequest.ResultCode::getId, VerificationRequest.ResultCode::parse);
		assertRoundTrip(VerificationRequest.Type.values(), VerificationRequest.Type::getId, VerificationRequest.Type::parse);
		assertRoundTrip(ECreationState.values(), ECreationState::getId, ECreationState::parse);
		assertRoundTrip(EProviderListState.values(), EProviderListState::getId, EProviderListState::parse);
	}

	@Test
	public void unknownIdsThrowOrGiveNullAsEachParserDoes()
	{
		// Most parsers throw InvalidParameterException on an id they don't know. The last three
		// return null instead, so callers of those must check for null.
		assertThrows(InvalidParameterException.class, () -> EVCCBState.parse(5));
		assertThrows(InvalidParameterException.class, () -> EP2PState.parse(6));
		assertThrows(InvalidParameterException.class, () -> ECallType.parse(4));
		assertThrows(InvalidParameterException.class, () -> ECallState.parse(5));
		assertThrows(InvalidParameterException.class, () -> EUserWishState.parse(2));
		assertThrows(InvalidParameterException.class, () -> EButtonState.parse(4));
		assertThrows(InvalidParameterException.class, () -> ECreationState.parse(6));
		assertThrows(InvalidParameterException.class, () -> EProviderListState.parse(3));
		assertNull(PhoneVerificationState.parse(5));
		assertNull(VerificationRequest.ResultCode.parse(1001));
		assertNull(VerificationRequest.Type.parse(3));
	}

	private static CProvider provider(String description)
	{
		CProvider provider = new CProvider();
		// Only sDescription is set; the expected list text shows that CProvider's toString prints
		// just that field.
		provider.sDescription = description;
		return provider;
	}

	@Test
	public void providersSortByDescriptionIgnoringCase()
	{
		List<CProvider> providers = new ArrayList<>(Arrays.asList(provider("delta"), provider("Alpha"), provider("charlie"), provider("Bravo")));
		// Collections.sort uses CProvider's natural order, so CProvider implements Comparable.
		// Starting from delta, Alpha, charlie, Bravo, it must give Alpha, Bravo, charlie, delta.
		Collections.sort(providers);
		assertEquals("[Alpha, Bravo, charlie, delta]", providers.toString());
	}
}
