/*
 * Moves melee training on to another style once the current one is done. When style switching is
 * enabled, the weapon is melee and every skill the current combat option trains is at 99, run
 * collects options that train a single unmaxed skill among Attack, Strength and Defence and
 * selects the first one. It returns true only when a selection was made.
 */
package fenvera.tasks;

import com.openosrs.client.util.WeaponStyle;

import gg.normetro.api.combat.CombatOption;
import gg.normetro.api.combat.CombatOptions;
import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.fenvera.SquireFenveRa;
import gg.normetro.fenvera.SquireFenveRaConfig;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.Skill;
import net.unethicalite.api.game.Combat;
import net.unethicalite.api.game.Skills;

@TaskDesc(name = "Switching style", priority = Integer.MAX_VALUE)
public class SwitchStyleTask extends Task
{
	private static final int MAX_LEVEL = 99;

	private final SquireFenveRaConfig config;
	private final SquireFenveRa fenveRa;

	private final Client client;

	@Override
	public boolean run()
	{
		if (!config.switchAttackStyle())
		{

			return false;

		}

		// notEqual compares by identity, so only the exact MELEE constant passes.
		if (notEqual(Combat.getCurrentWeaponStyle(), WeaponStyle.MELEE))
		{

			return false;

		}

		CombatOption current = CombatOptions.getCurrent();

		if (isNull(current))
		{

			return false;

		}

		// An option that trains no skills passes the check below and triggers a switch.
		Skill[] combatXP = current.getCombatXP();

		// Keep training the current style until every skill it trains is maxed
		for (Skill skill : combatXP)
		{
			if (isLessThan(Skills.getLevel(skill), MAX_LEVEL))
			{
				return false;
			}
		}

		List<CombatOption> options = new ArrayList<>();

		// The last unmaxed melee skill with a matching option wins
		for (Skill skill : new Skill[]{Skill.ATTACK, Skill.STRENGTH, Skill.DEFENCE})
		{
			if (isLessThan(Skills.getLevel(skill), MAX_LEVEL))
			{
				List<CombatOption> byCombatXP = CombatOptions.getByCombatXP(new Skill[]{skill});

				if (byCombatXP.isEmpty())
				{

					continue;

				}
				options = byCombatXP;
			}
		}

		// Example: with Attack 99, Strength 80 and Defence 70, the list holds Defence's options;
		// with all three at 99 it stays empty.
		if (options.isEmpty())
		{

			return false;

		}
		options.get(0).select();

		return true;
	}

	private static boolean isNull(Object obj)
	{
		return obj == null;
	}

	@Inject
	public SwitchStyleTask(final SquireFenveRa fenveRa,
						   final SquireFenveRaConfig config,
						   Client client)
	{
		this.fenveRa = fenveRa;
		this.config = config;
		this.client = client;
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

	private static boolean notEqual(final Object o, final Object o2)
	{
		return o != o2;
	}
}
