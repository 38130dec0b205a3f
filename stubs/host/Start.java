// The start: does the client's part and no more. It loads the plug-in as the client does, starts it,
// plays a short Nightmare Zone game state tick by tick (outside the dream, then inside it), prints
// each tick's task, the actions taken and the overlay's text, and stops the plug-in.
package host;

import com.google.inject.Guice;
import com.google.inject.Injector;
import gg.normetro.fenvera.SquireFenveRa;
import net.runelite.api.ChatMessageType;
import net.runelite.api.NPC;
import net.runelite.api.Skill;
import net.runelite.api.TileObject;
import net.runelite.api.events.ChatMessage;
import net.runelite.api.widgets.WidgetInfo;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

public final class Start {
    private static int ticks;

    private Start() {
    }

    /** Loads the plug-in as the client does: bound to its instance and installed as a module, then registered. */
    public static SquireFenveRa load() {
        SquireFenveRa plugin = new SquireFenveRa();
        Injector injector = Guice.createInjector().createChildInjector(binder -> {
            binder.bind(SquireFenveRa.class).toInstance(plugin);
            binder.install(plugin);
        });
        plugin.setInjector(injector);
        // Registers with the bus before startUp, whereas the client starts a plug-in first and
        // registers it afterwards.
        injector.getInstance(EventBus.class).register(plugin);
        return plugin;
    }

    public static void main(String[] args) {
        SquireFenveRa plugin = load();
        Injector injector = plugin.getInjector();
        ConfigManager configManager = injector.getInstance(ConfigManager.class);
        plugin.startUp();

        say("outside the dream: 4 overload and 20 absorption doses wanted, all of them in storage");
        configManager.setConfiguration("squirefenvera", "overload", 4);
        configManager.setConfiguration("squirefenvera", "absorption", 20);
        Game.varbits.put(3953, 4);
        Game.varbits.put(3954, 20);
        Game.objects.add(new TileObject("Overload potion"));
        Game.objects.add(new TileObject("Absorption potion"));
        Game.objects.add(new TileObject("Potion"));
        tick(plugin);
        say("the game asks how many doses");
        Game.enterInput = true;
        tick(plugin);
        say("the overload storage is empty now; the game asks again");
        Game.varbits.put(3953, 0);
        tick(plugin);
        say("the absorption storage is empty now, the prompt closed");
        Game.varbits.put(3954, 0);
        Game.enterInput = false;
        tick(plugin);
        say("the dream's keeper says something; the dialog waits for a continue");
        Game.dialogOpen = Game.canContinue = true;
        tick(plugin);
        Game.dialogOpen = false;
        say("a dream has been bought");
        Game.varbits.put(3946, 1);
        tick(plugin);
        say("the dream's interface is open");
        Game.widget(129, 6, -1, true);
        tick(plugin);

        say("inside the dream: prayer flicking on, a monster near, prayer 43");
        Game.instance = true;
        configManager.setConfiguration("squirefenvera", "usePrayer", true);
        configManager.setConfiguration("squirefenvera", "protectFromMelee", true);
        Game.level(Skill.PRAYER, 43);
        Game.level(Skill.HITPOINTS, 99);
        Game.widget(541, WidgetInfo.PRAYER_RAPID_HEAL.getChild(), -1, true);
        Game.npcs.add(new NPC("Count Draynor", false));
        for (int i = 0; i < 10; i++) {
            tick(plugin);
        }
        say("a game message arrives");
        injector.getInstance(EventBus.class).post(new ChatMessage(ChatMessageType.GAMEMESSAGE, "You feel a surge of special attack power!"));
        tick(plugin);

        // Shuts down before unregistering, the reverse of the client, which unregisters a plug-in
        // first.
        plugin.shutDown();
        injector.getInstance(EventBus.class).unregister(plugin);
        System.out.println("stopped; overlays left: " + injector.getInstance(OverlayManager.class).getOverlays().size());
    }

    private static void say(String state) {
        System.out.println("-- " + state);
    }

    private static void tick(SquireFenveRa plugin) {
        Game.actions.clear();
        plugin.getManager().tick();
        System.out.println("tick " + ++ticks + ": " + plugin.getManager().getCurrentTask() + " " + Game.actions);
        for (OverlayPanel overlay : plugin.getInjector().getInstance(OverlayManager.class).getOverlays()) {
            overlay.render(null);
            System.out.println("   overlay: " + overlay.getText().replace("\n", " | "));
        }
    }
}
