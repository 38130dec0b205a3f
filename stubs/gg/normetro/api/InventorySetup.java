// Stand-in for the host's inventory setup; the plug-in only creates one.
package gg.normetro.api;

public class InventorySetup {
}
