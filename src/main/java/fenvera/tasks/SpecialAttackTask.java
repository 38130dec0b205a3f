/*
 * Arms the special attack when the power-surge setting is on, the player is in an instanced
 * region, the plugin is active, special attack is not already armed and energy is at least 60. run
 * checks these guards in order, returns false at the first one that fails, and returns true only
 * after toggling. A static initializer fills the shared strings array before any run. It decodes
 * each entry with one of three helpers: a DES decrypt, a decrypt with another cipher, and a
 * Base64-plus-XOR decode.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.util.Log;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.unethicalite.api.game.Combat;

@TaskDesc(name = "Using special attack", priority = 50)
public class SpecialAttackTask extends Task
{
	private static final int MIN_SPEC_ENERGY = 60;
	private static final int DES_KEY_LENGTH = 8;

	private final SquireFenveRa fenveRa;

	private final Client client;
	private boolean enabled = false;
	private final SquireFenveRaConfig config;
	private SpecGearProvider specGearProvider;

	@Inject
	public SpecialAttackTask(final SquireFenveRa fenveRa,
							 final SquireFenveRaConfig config,
							 Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
	}

	@Override
	public boolean run()
	{
		if (!config.powerSurge())
		{

			return false;

		}

		// When the selected spec gear equals the first decoded constant, the second constant is
		// logged as an error and the task does nothing.
		if (config.specGear().getSelected().equals(strings[0]))
		{

			Log.error(strings[1]);

			return false;

		}

		if (!client.isInInstancedRegion())
		{

			return false;

		}

		if (!fenveRa.getActive())
		{

			return false;

		}

		// Toggling flips the state, so an already armed special attack is left alone rather than
		// switched off.
		if (Combat.isSpecEnabled())
		{

			return false;

		}

		// Energy below the threshold skips the turn: 55 gives isLessThan(55, 60) true and returns
		// false, while 60 goes on to toggle.
		if (isLessThan(Combat.getSpecEnergy(), MIN_SPEC_ENERGY))
		{
			return false;
		}

		Combat.toggleSpec();
		System.out.println(strings[2]);

		return true;
	}

	private static boolean isNonZero(final int n)
	{
		return n != 0;
	}

	private static boolean isLessThan(final int n, final int n2)
	{
		return n < n2;
	}

	private static boolean isZero(final int n)
	{
		return n == 0;
	}

	static
	{
		initStringConstants();
	}

	private static void initStringConstants()
	{
		strings = new String[3];
		strings[0] = decryptDes("", "");
		strings[1] = decryptCipher("", "");
		strings[2] = xorDecode("", "");
	}

	/**
	 * Any exception, such as a bad digest, padding or Base64 input, is printed and becomes a null
	 * result instead of propagating.
	 */
	private static String decryptDes(final String inputString, final String password)
	{
		try
		{
			// The DES key is the first 8 bytes of the password's digest
			final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
							.digest(password.getBytes(StandardCharsets.UTF_8)),
					DES_KEY_LENGTH), "DES");
			final Cipher instance = Cipher.getInstance("DES");
			instance.init(Cipher.DECRYPT_MODE, key);
			return new String(instance.doFinal(Base64.getDecoder()
					.decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	private static String decryptCipher(final String inputString, final String password)
	{
		try
		{
			// Unlike decryptDes, the whole digest becomes the key, so its length must suit the
			// chosen cipher algorithm.
			final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("")
					.digest(password.getBytes(StandardCharsets.UTF_8)), "");
			final Cipher instance = Cipher.getInstance("");
			instance.init(Cipher.DECRYPT_MODE, key);
			return new String(instance.doFinal(Base64.getDecoder()
					.decode(inputString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

	// Base64-decodes the input, then XORs it with the key repeated over its length
	private static String xorDecode(final String inputString, final String key)
	{
		final String decodedString = new String(Base64.getDecoder()
				.decode(inputString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		final StringBuilder sb = new StringBuilder();
		final char[] charArray = key.toCharArray();
		int n = 0;
		final char[] charArray2 = decodedString.toCharArray();
		// n keeps counting past the end of the key and the modulo wraps it, so with a three-char
		// key the fifth char is XORed with key char 1.
		for (int length = charArray2.length, i = 0; i < length; ++i)
		{
			final char c = charArray2[i];
			sb.append((char) (c ^ charArray[n % charArray.length]));
			n++;
		}
		return String.valueOf(sb);
	}

	/**
	 * This declaration has no initializer, so the array set by the static block above is kept.
	 */
	private static String[] strings;
}
