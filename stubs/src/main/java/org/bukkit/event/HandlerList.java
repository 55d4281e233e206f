// Stand-in for Bukkit's HandlerList; the stand-in server keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
