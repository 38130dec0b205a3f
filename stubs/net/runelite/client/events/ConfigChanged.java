// Stand-in for the client's settings-changed event.
package net.runelite.client.events;

public class ConfigChanged {
}
