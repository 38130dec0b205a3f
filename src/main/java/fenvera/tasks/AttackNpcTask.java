/*
 * Runs a task that, while the client is in an instanced region, waits for the local player to stop
 * interacting with any NPC and, after ten consecutive idle calls, orders an attack on a living
 * attackable NPC. A per-instance counter tracks the idle calls and resets whenever the player has
 * an NPC target. Two static tables supply the constants, message and menu action that run reads:
 * one of small integers and one of decoded text, both filled in the static initializer.
 */
package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.NPC;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.game.Combat;

@TaskDesc(name="Attack NPC", priority=3, blocking=true)
public class AttackNpcTask extends Task
{
    /**
     * Count of consecutive run calls inside an instance that found the player not interacting with
     * an NPC; it starts at, and resets to, ints[0], which is 0.
     */
    private int attempts;
    private final SquireFenveRa zone;
    private final SquireFenveRaConfig config;
    private final Client client;
    /**
     * Decoded text: index 0 is the message printed when no target is found, and index 1 is the
     * action passed to interact.
     */
    private static String[] strings;
    /**
     * Holds {0, 1, 10, 2}. ints[1] serves as increment, array index and true value, and ints[3] as
     * both the strings length and the cipher mode, so changing one entry changes several uses.
     */
    private static int[] ints;
    
    @Inject
    public AttackNpcTask(final SquireFenveRa squireFenveRa, final SquireFenveRaConfig squireFenveRaConfig, final Client client) {
        // The static table is already filled here, since class initialization completes before any
        // constructor runs.
        this.attempts = AttackNpcTask.ints[0];
        this.zone = squireFenveRa;
        this.config = squireFenveRaConfig;
        this.client = client;
    }
    
    public boolean run() {
        // Outside an instanced region the counter is left untouched and the method returns false.
        if (!this.client.isInInstancedRegion()) {
            return AttackNpcTask.ints[0] != 0;
        }
        // Any NPC target counts as engaged, so the counter goes back to 0 and idle calls are
        // counted afresh.
        if (Players.getLocal().getInteracting() instanceof NPC) {
            this.attempts = AttackNpcTask.ints[0];
            return AttackNpcTask.ints[0] != 0;
        }
        // Nine idle calls bring attempts to 9 and return false; the tenth makes it 10, passes the
        // check and goes on to search. The counter is not reset after an attack order, so each
        // later idle call searches again until the player engages.
        this.attempts += AttackNpcTask.ints[1];
        if (lessThan(this.attempts, AttackNpcTask.ints[2])) {
            return AttackNpcTask.ints[0] != 0;
        }
        // The filter gives true for a living NPC and false for a dead one, since (0 & 1) is 0.
        final NPC attackableNPC = Combat.getAttackableNPC(npc -> !npc.isDead() ? (AttackNpcTask.ints[1] !=0) : (AttackNpcTask.ints[0] & AttackNpcTask.ints[1]) != 0);
        if (nullCheck(attackableNPC)) {
            // With no target, the first decoded string is printed and false is returned, and
            // attempts keeps its value so the next call searches again.
            System.out.println(AttackNpcTask.strings[AttackNpcTask.ints[0]]);
            return AttackNpcTask.ints[0] != 0;
        }
        // Only this path returns true, after issuing the interaction with the second decoded
        // string as the action.
        attackableNPC.interact(AttackNpcTask.strings[AttackNpcTask.ints[1]]);
        return AttackNpcTask.ints[1] != 0;
    }

    private static boolean nullCheck(final Object o) {
        return o == null;
    }

    /**
     * Must run before initStrings and before any instance exists, because the array length, the
     * indices and the counter's start value all come from this table.
     */
    private static void initIntTable() {
        AttackNpcTask.ints = new int[4];
        AttackNpcTask.ints[0] = 0;
        AttackNpcTask.ints[1] = " ".length();
        AttackNpcTask.ints[2] = 10;
        AttackNpcTask.ints[3] = "  ".length();
    }

    // Decodes Base64, then XORs each character with the repeating key.
    private static String xorDecode(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = AttackNpcTask.ints[0] & 0;
        final char[] chars;
        final int length = (chars = encoded.toCharArray()).length;
        int i = AttackNpcTask.ints[0] & 0;
        while (i < length) {
            final char c = chars[i];
            // The key position advances with each character and wraps by modulo, so a
            // two-character key applied to five characters uses key indices 0, 1, 0, 1, 0.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
            "".length();
            if (-" ".length() >= 0) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    static {
        // Order matters: initStrings sizes its array and picks its indices from ints, and decrypt
        // reads ints[3] as its mode.
        initIntTable();
        initStrings();
    }

    private static boolean zeroCheck(final int n) {
        return n == 0;
    }

    // Decodes Base64 and decrypts it with a key derived from the digest of the given key.
    private static String decrypt(final String data, final String key) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // ints[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(AttackNpcTask.ints[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure in digest, cipher setup, Base64 decoding or decryption is printed and
            // yields null, which then sits in the strings table.
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean nonZeroCheck(final int n) {
        return n != 0;
    }

    private static void initStrings() {
        // Length ints[3] is 2, giving slots 0 and 1.
        AttackNpcTask.strings = new String[AttackNpcTask.ints[3]];
        AttackNpcTask.strings[AttackNpcTask.ints[0]] = decrypt("", "");
        AttackNpcTask.strings[AttackNpcTask.ints[1]] = xorDecode("", "");
    }
}
