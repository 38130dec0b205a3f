// Stand-in for the client API's dialogs over host.Game's open dialog.
package net.unethicalite.api.widgets;

import host.Game;
import java.util.function.Predicate;

public final class Dialog {
    private Dialog() {
    }

    public static boolean isOpen() {
        return Game.dialogOpen;
    }

    public static boolean canContinue() {
        return Game.dialogOpen && Game.canContinue;
    }

    public static void continueSpace() {
        Game.act("continue dialog");
        // Clears the continue at once; in the client the dialog changes only once the game
        // replies.
        Game.canContinue = false;
    }

    public static boolean isViewingOptions() {
        return Game.dialogOpen && !Game.dialogOptions.isEmpty();
    }

    public static boolean hasOption(String option) {
        return Game.dialogOptions.contains(option);
    }

    public static boolean hasOption(Predicate<String> filter) {
        return Game.dialogOptions.stream().anyMatch(filter);
    }

    public static String getText() {
        return Game.dialogText;
    }

    public static void chooseOption(String option) {
        Game.act("choose option " + option);
    }

    public static boolean isEnterInputOpen() {
        return Game.enterInput;
    }

    public static void enterAmount(int amount) {
        Game.act("enter amount " + amount);
    }
}
