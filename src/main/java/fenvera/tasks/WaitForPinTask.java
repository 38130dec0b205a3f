package fenvera.tasks;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Waiting for pin", blocking = true, priority = Integer.MAX_VALUE)
public class WaitForPinTask extends Task {

    @Override
    public boolean run() {
        if (Bank.isPinWindowOpen()) {
            return true;
        }
        return false;
    }
}
