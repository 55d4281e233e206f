/*
 * Handles "wanted clear <player>" and "wanted set <player> <count>", each gated by its own
 * permission. Each one writes a star string into Stars.stars and then calls Stars.reloadSB so the
 * target's sidebar shows the change. A sender without permission gets a message and a true result.
 * Paths with a missing target player or an unsupported count return false.
 */
package ru.seldafen.wanted;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WantedCommand implements CommandExecutor {

   @Override
   public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
      if(args.length == 0) {
         sender.sendMessage("Вы не ввели аргументы!");
         return true;
      } else {
         if(args[0].equalsIgnoreCase("clear")) {
            if (!(sender.hasPermission("wanted.clear"))) {
               sender.sendMessage("Нету прав(");
               return true;
            } else if (sender.hasPermission("wanted.clear")) {
               // A missing second argument leaves p null, and the method returns false.
               Player p = args.length < 2 ? null : Bukkit.getPlayer(args[1]);
               if(p == null) return false;
               Stars.stars.remove(p);
               // Clearing sets the same five-gray string that upReputation treats as level zero.
               Stars.stars.put(p, ChatColor.GRAY + "✭✭✭✭✭");
               Stars.reloadSB(p);
               return true;
                  }
               }
         // Reached only when the first argument isn't clear, because every clear path returns.
         if(args[0].equalsIgnoreCase("set")) {
            if(!(sender.hasPermission("wanted.set"))) {
               sender.sendMessage("Нету прав(");
               return true;
            } else if(sender.hasPermission("wanted.set")) {
               // Requires both a player name and a count. The empty-string test rejects only the
               // case where both given arguments are empty.
               if(args.length < 3 || (args[1].equalsIgnoreCase("") && args[2].equalsIgnoreCase(""))) {
                  sender.sendMessage("Вы не ввели аргументы!");
                  return true;
               }
               Player p = Bukkit.getPlayer(args[1]);
               if(p == null) return false;
               // Counts 1 to 5 set that many gold stars. Any other count falls through to the
               // final false.
               int count;
               // A non-numeric count such as "set Steve x" returns false.
               try { count = Integer.parseInt(args[2]); } catch (NumberFormatException e) { return false; }
               // Each count gives that many gold stars followed by gray ones. For example, 3 gives
               // three gold stars and two gray.
               if(count == 1) {
                  Stars.stars.put(p, ChatColor.GOLD + "✭" + ChatColor.GRAY + "✭✭✭✭");
                  Stars.reloadSB(p);
                  return true;
               } else if(count == 2) {
                  Stars.stars.put(p, ChatColor.GOLD + "✭✭" + ChatColor.GRAY + "✭✭✭");
                  Stars.reloadSB(p);
                  return true;
               } else if(count == 3) {
                  Stars.stars.put(p, ChatColor.GOLD + "✭✭✭" + ChatColor.GRAY + "✭✭");
                  Stars.reloadSB(p);
                  return true;
               } else if(count == 4) {
                  Stars.stars.put(p, ChatColor.GOLD + "✭✭✭✭" + ChatColor.GRAY + "✭");
                  Stars.reloadSB(p);
                  return true;
               } else if(count == 5) {
                  Stars.stars.put(p, ChatColor.GOLD + "✭✭✭✭✭");
                  Stars.reloadSB(p);
                  return true;
               }
            }
         }
      }
      // False makes Bukkit print the command's usage from plugin.yml. This happens for unknown
      // subcommands, missing or offline players and unsupported counts.
      return false;
   }
}
