/*
 * Keeps every player's named homes in one static list shared by the home and sethome commands,
 * each entry pairing a player UUID string, a name and a Location. Lookups, replacement and listing
 * scan that list linearly and compare names case-sensitively. readHomes appends entries parsed
 * from a text file and writeHomes serialises the whole list back, one line per player, with names
 * escaped so separators inside them survive the round trip.
 */
package com.briterix.mymodid.helper;

import com.briterix.mymodid.Location;
import com.briterix.mymodid.MyMod;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.entity.player.EntityPlayer;

public class Home {

    public String playerUUID;
    public Location location;
    public String homeName;
    /**
     * Shared across all players; readHomes adds to it without clearing it first.
     */
    public static ArrayList<Home> homes = new ArrayList<Home>();

    /**
     * The position is copied at construction, so later movement does not change this home.
     */
    public Home(EntityPlayer player, String homeName) {
        playerUUID = player.func_110124_au().toString();
        this.homeName = homeName;
        location = new Location(player);
    }

    public Home(String playerUUID, String homeName, Location location) {
        this.playerUUID = playerUUID;
        this.homeName = homeName;
        this.location = location;
    }

    public static Home getHome(EntityPlayer player, String homeName) {
        // Returns the first entry matching both UUID and exact name, or null when none matches.
        for (int i = 0; i < homes.size(); i++) {
            Home home = homes.get(i);

            String playerUUID = player.func_110124_au().toString();

            if (playerUUID.equals(home.playerUUID) && homeName.equals(home.homeName)) {
                return home;
            }

        }
        return null;
    }

    public static void setHome(EntityPlayer player, String homeName) {
        // Removing the same-named entry before appending keeps the new location in place of the
        // old one.
        Home.delHome(player, homeName);

        homes.add(new Home(player, homeName));
    }

    public static void delHome(EntityPlayer player, String homeName) {

        for (int i = 0; i < homes.size(); i++) {
            Home home = homes.get(i);

            String playerUUID = player.func_110124_au().toString();

            if (playerUUID.equals(home.playerUUID) && homeName.equals(home.homeName)) {
                homes.remove(home);
            }

        }

    }

    public static ArrayList<Home> listHomes(EntityPlayer player) {
        // Returns a new list in stored order; an empty list means the player has no homes.
        ArrayList<Home> playerHomes = new ArrayList<Home>();

        for (int i = 0; i < homes.size(); i++) {
            Home home = homes.get(i);

            String playerUUID = player.func_110124_au().toString();

            if (playerUUID.equals(home.playerUUID)) {
                playerHomes.add(home);
            }

        }

        return playerHomes;
    }

    public static void readHomes(File homeFile) {

        try (Scanner myScanner = new Scanner(homeFile)) {

            // each line: uuid.name,x,y,z,dim.name,x,y,z,dim...
            while (myScanner.hasNext()) {
                String data = myScanner.nextLine();
                // UUID strings contain no dots, so element 0 is the UUID and each later element is
                // one home.
                String[] args = data.split("\\.");

                String playerUUID = args[0];

                for (String playerHomesLine : args) {
                    String[] locationParameters = playerHomesLine.split("\\,");

                    // The UUID element has no comma, so it splits to one part and is skipped; an
                    // empty line is skipped the same way.
                    if (locationParameters.length == 1) {
                        continue;
                    }

                    String homeName = decodeName(locationParameters[0]);
                    // Coordinates are parsed as integers, matching the rounded values writeHomes
                    // stores.
                    int posX = Integer.parseInt(locationParameters[1]);
                    int posY = Integer.parseInt(locationParameters[2]);
                    int posZ = Integer.parseInt(locationParameters[3]);
                    int dimension = Integer.parseInt(locationParameters[4]);

                    MyMod.LOG.info("Home " + homeName + " : " + posX + "," + posY + ", " + posZ);

                    homes.add(new Home(playerUUID, homeName, new Location(posX, posY, posZ, dimension)));
                }

            }

        } catch (FileNotFoundException e) {
            MyMod.LOG.error("OOPSIE WHOOPSIE WE MADE A FUCKY WUCKY, A LITTLE FUCKO BOINGO !!! " + e);
            // A missing file is logged and rethrown unchecked, so the caller's load aborts.
            throw new RuntimeException(e);
        }

    }

    public static void writeHomes(File homeFile) {

        String fileContents = "";

        // Grouping by UUID through a HashMap puts each player on one line, but line order follows
        // the map's iteration, not the list.
        HashMap<String, ArrayList<Home>> playerHomes = new HashMap<String, ArrayList<Home>>();

        for (int i = 0; i < homes.size(); i++) {
            Home home = homes.get(i);

            String playerUUID = home.playerUUID;

            if (!playerHomes.containsKey(playerUUID)) {
                playerHomes.put(playerUUID, new ArrayList<Home>());
            }

            playerHomes.get(playerUUID).add(home);
        }

        for (Map.Entry<String, ArrayList<Home>> entry : playerHomes.entrySet()) {

            String playerUUID = entry.getKey();
            ArrayList<Home> playerHomeList = entry.getValue();

            String playerHomeString = playerUUID;

            for (int i = 0; i < playerHomeList.size(); i++) {
                Home home = playerHomeList.get(i);
                Location location = home.location;
                // Each home appends .name,x,y,z,dim with coordinates rounded by Math.round, so
                // 10.6 becomes 11 and -2.5 becomes -2.
                playerHomeString += "." + encodeName(home.homeName) + "," + Math.round(location.posX) + "," + Math.round(location.posY) + "," + Math.round(location.posZ) + "," + location.dimension;
            }

            // Newlines go only between player lines, so there is no trailing newline and no homes
            // gives an empty file.
            if (fileContents.equals("")) {
                fileContents = playerHomeString;
            } else {
                fileContents += "\n" + playerHomeString;
            }

        }

        try {
            FileWriter myWriter = new FileWriter(homeFile);
            myWriter.write(fileContents);
            myWriter.close();

            MyMod.LOG.info("Successfully wrote the homes to the file in worldDir/Rinscommands/homes.txt");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static String encodeName(String name) {
        // Percent is replaced first so escapes added after it are not escaped again; a name a.b is
        // written a%2Eb.
        return name.replace("%", "%25").replace(".", "%2E").replace(",", "%2C").replace("\n", "%0A").replace("\r", "%0D");
    }

    private static String decodeName(String name) {
        // %25 is decoded last so an escaped literal such as x%252E turns back into x%2E rather
        // than x.
        return name.replace("%2E", ".").replace("%2C", ",").replace("%0A", "\n").replace("%0D", "\r").replace("%25", "%");
    }
}
