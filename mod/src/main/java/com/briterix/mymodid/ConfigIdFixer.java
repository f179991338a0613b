/*
 * Reassigns clashing numeric IDs in the game's .cfg files before mods read them. Every "I:" line
 * is classed as a biome, dimension, potion, enchantment or entity ID from keywords in the line,
 * its enclosing section or the comment above it. Each class has one static set of taken IDs,
 * pre-seeded with the vanilla range. Files already recorded in a properties state file are read
 * first only to claim their IDs; new files are then scanned in order, and a repeated ID moves to
 * the lowest free one. Any rewrite ends run with IDFixedException after the state is saved.
 */
package com.briterix.mymodid;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.Stack;

public class ConfigIdFixer {

    // all used IDs across config files
    private static final Set<Integer> usedBiomeIds = new HashSet<>();
    private static final Set<Integer> usedDimensionIds = new HashSet<>();
    private static final Set<Integer> usedPotionIds = new HashSet<>();
    private static final Set<Integer> usedEnchantIds = new HashSet<>();
    private static final Set<Integer> usedEntityIds = new HashSet<>();

    // highest vanilla IDs, which should never change
    private static final int BIOME_VANILLA_MAX = 39;
    /**
     * Free-ID searches start one above each of these maxima (see getStartId); for dimensions, 1 is
     * the top of the seeded IDs -1, 0 and 1.
     */
    private static final int DIMENSION_VANILLA_MAX = 1;
    private static final int POTION_VANILLA_MAX = 31;
    private static final int ENCHANT_VANILLA_MAX = 62;
    private static final int ENTITY_VANILLA_MAX = 120;

    // state file path
    private static File stateFile;
    /**
     * Keys are "processed_" plus a bare file name, each with the value "true"; loadState reads
     * them once and saveState writes all of them back.
     */
    private static Properties state = new Properties();
    /**
     * Set when pass 2 rewrites any file; at the end of run it decides whether startup stops.
     */
    private static boolean madeChanges = false;

    /**
     * mcDir is the game folder; if it has no config subfolder, run returns without loading state,
     * saving state or throwing.
     */
    public static void run(File mcDir) {
        File configDir = new File(mcDir, "config");
        if (!configDir.exists()) {
            System.out.println("[AutoIdFixer] config dir does not exist yet, skipping");
            return;
        }

        stateFile = new File(configDir, "autoidfixer.properties");
        // Must come before pass 1, which uses the loaded keys to tell old files from new; with no
        // state file, every file counts as new.
        loadState();

        System.out.println("[AutoIdFixer] scanning: " + configDir.getAbsolutePath());

        // Pre-seed known vanilla IDs (never changed)
        for (int i = 0; i <= BIOME_VANILLA_MAX; i++) usedBiomeIds.add(i);
        usedDimensionIds.add(-1); // nether
        usedDimensionIds.add(0); // overworld
        usedDimensionIds.add(DIMENSION_VANILLA_MAX); // end
        for (int i = 0; i <= POTION_VANILLA_MAX; i++) usedPotionIds.add(i);
        for (int i = 0; i <= ENCHANT_VANILLA_MAX; i++) usedEnchantIds.add(i);
        for (int i = 0; i <= ENTITY_VANILLA_MAX; i++) usedEntityIds.add(i);
        // Entity ID 200 is reserved as well as 0 to 120, so an entity search starting at 121 steps
        // over it.
        usedEntityIds.add(200);

        // Gather all .cfg files
        List<File> cfgFiles = new ArrayList<>();
        // The order follows File.listFiles, which is not sorted, and it decides which of two
        // clashing new files keeps an ID: the earlier one claims it and the later one is moved.
        collectCfgFiles(configDir, cfgFiles);
        System.out.println("[AutoIdFixer] found " + cfgFiles.size() + " config files");

        // PASS 1: index all IDs from already-processed files
        Set<File> alreadyProcessed = new HashSet<>();
        for (File cfg : cfgFiles) {
            // Keys use only the file name, so same-named files in different subfolders share one
            // entry.
            String fileKey = "processed_" + cfg.getName();
            if (state.containsKey(fileKey)) {
                // Old files claim their IDs before any new file is checked, so when a new file
                // uses the same ID, the new file is the one rewritten.
                claimIdsFromFile(cfg);
                alreadyProcessed.add(cfg);
            }
        }

        // PASS 2: process new files
        for (File cfg : cfgFiles) {
            if (alreadyProcessed.contains(cfg)) continue;
            boolean fixed = fixConfigFile(cfg);
            if (fixed) madeChanges = true;
            // A file is marked even when unchanged or unreadable, so it is checked for conflicts
            // only on the first start that sees it; later starts only claim its IDs.
            state.setProperty("processed_" + cfg.getName(), "true");
        }

        // Saved before the throw, so the next start treats these files as old and does not rewrite
        // them again.
        saveState();

        if (madeChanges) {
            System.out.println("[AutoIdFixer] conflicts fixed, crashing to reload...");
            // Unchecked, so it propagates out of run into preInit; mods read the rewritten files
            // only on the next start.
            throw new IDFixedException();
        } else {
            System.out.println("[AutoIdFixer] no conflicts found");
        }
    }

    private static void loadState() {
        if (!stateFile.exists()) return;
        try (FileInputStream in = new FileInputStream(stateFile)) {
            state.load(in);
            System.out.println("[AutoIdFixer] loaded state: " + state.size() + " entries");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void saveState() {
        // Overwrites the whole file with every key in state; on failure the error is only printed,
        // and the next start treats these files as new again.
        try (FileOutputStream out = new FileOutputStream(stateFile)) {
            state.store(out, "Auto ID Fixer - do not delete this file");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void collectCfgFiles(File dir, List<File> result) {
        File[] files = dir.listFiles();
        // listFiles gives null when the folder cannot be listed; that folder is then skipped.
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collectCfgFiles(file, result);
            } else if (file.getName().endsWith(".cfg")) {
                result.add(file);
            }
        }
    }

    /**
     * Detects what type of ID this line represents.
     * First checks the line content keywords, then falls back to the section name.
     * Returns null if the line doesn't look like a real ID (e.g. weight/chance).
     */
    private static String detectIdType(String currentSection, String line) {
        // All checks are substring matches on lowercase text, so "I:maxBiomeId=50" gives null
        // because of "max", while "I:biomeId=50" gives "biome".
        String sectionLower = currentSection.toLowerCase();
        String lineLower = line.toLowerCase();

        // skip config lines that look like numeric params not IDs
        if (lineLower.contains("weight") || lineLower.contains("chance")
                || lineLower.contains("prob") || lineLower.contains("amount")
                || lineLower.contains("max") || lineLower.contains("min")
                || lineLower.contains("length") || lineLower.contains("distance")
                || lineLower.contains("size") || lineLower.contains("limit")
                || lineLower.contains("rate") || lineLower.contains("rarity")) {
            // A null here still lets callers fall back to the comment above the line, so an
            // excluded line can be classed by its comment.
            return null;
        }

        // e.g. "dim", "dimension"
        if (lineLower.contains("dim") || lineLower.contains("dimension")) return "dimension";
        // e.g. "biome", "biome_id"
        if (lineLower.contains("biome")) return "biome";
        // e.g. "potion", "potion_id"
        if (lineLower.contains("potion")) return "potion";
        // e.g. "enchant", "enchant_id", "ench_"
        if (lineLower.contains("enchant") || lineLower.contains("ench_")) return "enchant";
        // e.g. "entity", "mob", "entity_id"
        if (lineLower.contains("entity") || lineLower.contains("mob")) return "entity";

        // check section name for hints if line has no keywords
        if (sectionLower.contains("biome")) return "biome";
        // The section fallback runs only when the line has none of the keywords above; a section
        // name containing "world" counts as dimension.
        if (sectionLower.contains("dimension") || sectionLower.contains("world")) return "dimension";
        if (sectionLower.contains("potion")) return "potion";
        if (sectionLower.contains("enchant")) return "enchant";
        if (sectionLower.contains("entity") || sectionLower.contains("mob")) return "entity";

        return null;
    }

    /**
     * Detects ID type from a comment line.
     */
    private static String detectIdTypeFromComment(String comment) {
        // Called only after detectIdType gave null; a null comment means no comment sits directly
        // above the I: line.
        if (comment == null) return null;
        String lower = comment.toLowerCase();
        if (lower.contains("weight") || lower.contains("chance")
                || lower.contains("prob")) return null;
        if (lower.contains("biome")) return "biome";
        // Substring matches mean words such as "island" or "overworld" also select dimension.
        if (lower.contains("dimension") || lower.contains("world")
                || lower.contains("realm") || lower.contains("land")) return "dimension";
        if (lower.contains("potion")) return "potion";
        if (lower.contains("enchant")) return "enchant";
        if (lower.contains("entity") || lower.contains("mob")) return "entity";
        return null;
    }

    /**
     * Walks through the file and claims all IDs into the right sets.
     * Uses line content, section names and comments to determine type.
     */
    private static void claimIdsFromFile(File cfg) {
        try {
            // Parses lines exactly as fixConfigFile does, so both class every line alike, but it
            // only records IDs and never writes; duplicates within an old file merge into one set
            // entry.
            List<String> lines = Files.readAllLines(cfg.toPath(), Charset.forName("UTF-8"));
            String currentSection = "";
            Stack<String> sectionStack = new Stack<>();
            String lastComment = null;

            for (String line : lines) {
                String trimmed = line.trim();

                // A line ending in "{" opens a section named by the text before the brace, so
                // "biomes {" gives "biomes"; only the innermost open section is consulted.
                if (trimmed.endsWith("{")) {
                    String sectionName = trimmed.substring(0, trimmed.length() - 1).trim();
                    sectionStack.push(sectionName);
                    currentSection = sectionName;
                    continue;
                } else if (trimmed.equals("}")) {
                    if (!sectionStack.isEmpty()) sectionStack.pop();
                    // An unmatched "}" is ignored; closing a section returns to the name of the
                    // enclosing one, or "" at top level.
                    currentSection = sectionStack.isEmpty() ? "" : sectionStack.peek();
                    continue;
                } else if (trimmed.startsWith("#")) {
                    // Only the latest comment line is kept, and a non-comment line that is not an
                    // I: line clears it.
                    lastComment = trimmed;
                    continue;
                } else if (!trimmed.startsWith("I:")) {
                    lastComment = null;
                    continue;
                }

                // -1 marks a line without a usable number, so lines whose value really is -1 are
                // neither claimed nor changed.
                int id = extractId(trimmed);
                if (id == -1) continue;

                // line content first, then section, then comment
                String idType = detectIdType(currentSection, trimmed);
                if (idType == null) idType = detectIdTypeFromComment(lastComment);
                if (idType == null) {
                    lastComment = null;
                    continue;
                }

                getUsedSet(idType).add(id);
                lastComment = null;
            }
        } catch (IOException e) {
            // The file's IDs stay unclaimed, so later new files may use them without being moved.
            System.out.println("[AutoIdFixer] could not claim IDs from " + cfg.getName());
        }
    }

    private static boolean fixConfigFile(File cfg) {
        try {
            // Builds a full copy in newLines; every line that is not rewritten passes through with
            // its original indentation.
            List<String> lines = Files.readAllLines(cfg.toPath(), Charset.forName("UTF-8"));
            List<String> newLines = new ArrayList<>();
            boolean changed = false;
            String currentSection = "";
            Stack<String> sectionStack = new Stack<>();
            String lastComment = null;

            for (String line : lines) {
                String trimmed = line.trim();

                if (trimmed.endsWith("{")) {
                    String sectionName = trimmed.substring(0, trimmed.length() - 1).trim();
                    sectionStack.push(sectionName);
                    currentSection = sectionName;
                    newLines.add(line);
                    continue;
                }

                if (trimmed.equals("}")) {
                    if (!sectionStack.isEmpty()) sectionStack.pop();
                    currentSection = sectionStack.isEmpty() ? "" : sectionStack.peek();
                    newLines.add(line);
                    continue;
                }

                if (trimmed.startsWith("#")) {
                    lastComment = trimmed;
                    newLines.add(line);
                    continue;
                }

                if (!trimmed.startsWith("I:")) {
                    lastComment = null;
                    newLines.add(line);
                    continue;
                }

                int currentId = extractId(trimmed);
                if (currentId == -1) {
                    newLines.add(line);
                    continue;
                }

                // line content first, then section, then comment
                String idType = detectIdType(currentSection, trimmed);
                if (idType == null) idType = detectIdTypeFromComment(lastComment);
                if (idType == null) {
                    newLines.add(line);
                    lastComment = null;
                    continue;
                }

                Set<Integer> usedSet = getUsedSet(idType);
                int startSearch = getStartId(idType);

                // Taken IDs include vanilla ones, those from old files and those from earlier
                // lines of new files, this one included; for example, a biome line holding 40,
                // with 40 and 41 taken, becomes 42.
                if (usedSet.contains(currentId)) {
                    int freeId = findFreeId(idType, usedSet, startSearch);
                    if (freeId != -1) {
                        System.out.println("[AutoIdFixer] conflict in " + cfg.getName()
                                + ": " + idType + " ID " + currentId + " -> " + freeId
                                + " (line: " + trimmed + ")");
                        String newLine = replacedIdLine(line, currentId, freeId);
                        newLines.add(newLine);
                        usedSet.add(freeId);
                        changed = true;
                    } else {
                        System.out.println("[AutoIdFixer] FAILED to fix " + idType + " ID in "
                                + cfg.getName() + "! No free IDs left.");
                        // The line is kept as is and changed stays false, so the clash remains in
                        // the file.
                        newLines.add(line);
                    }
                } else {
                    // The first use of an ID claims it, so a later duplicate in this or another
                    // new file is moved.
                    usedSet.add(currentId);
                    newLines.add(line);
                }

                lastComment = null;
            }

            if (changed) {
                // Written only when something changed; Files.write ends every line with the system
                // separator, so the line endings may differ from the original.
                Files.write(cfg.toPath(), newLines, Charset.forName("UTF-8"));
                System.out.println("[AutoIdFixer] rewrote " + cfg.getName());
            }

            return changed;

        } catch (IOException e) {
            System.out.println("[AutoIdFixer] could not fix " + cfg.getName() + ": " + e.getMessage());
            // Treated as unchanged; run still marks the file as processed.
            return false;
        }
    }

    private static Set<Integer> getUsedSet(String idType) {
        // Any other string falls to the entity set; the two detect methods return only these five
        // names.
        if (idType.equals("biome")) return usedBiomeIds;
        if (idType.equals("dimension")) return usedDimensionIds;
        if (idType.equals("potion")) return usedPotionIds;
        if (idType.equals("enchant")) return usedEnchantIds;
        return usedEntityIds;
    }

    private static int getStartId(String idType) {
        // Searches begin one above each vanilla maximum, so biomes start at 40 and enchantments at
        // 63.
        if (idType.equals("biome")) return BIOME_VANILLA_MAX + 1;
        if (idType.equals("dimension")) return DIMENSION_VANILLA_MAX + 1;
        if (idType.equals("potion")) return POTION_VANILLA_MAX + 1;
        if (idType.equals("enchant")) return ENCHANT_VANILLA_MAX + 1;
        return ENTITY_VANILLA_MAX + 1;
    }

    private static int findFreeId(String idType, Set<Integer> usedSet, int startFrom) {
        // Dimensions may go up to 32767 and other kinds up to 255; for example, a potion search
        // starts at 32 and returns -1 if 32 to 255 are all taken.
        int maxLimit = idType.equals("dimension") ? 32767 : 255;
        for (int i = startFrom; i <= maxLimit; i++) {
            if (!usedSet.contains(i)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Extracts the numeric ID from a "I:key=value" line.
     */
    private static int extractId(String line) {
        // Only the text after the final '=' counts; an empty, non-numeric or out-of-int-range
        // value gives -1, while surrounding spaces are trimmed, so "I:biomeId= 40" gives 40.
        int equalsPos = line.lastIndexOf('=');
        if (equalsPos == -1 || equalsPos == line.length() - 1) return -1;

        String valueStr = line.substring(equalsPos + 1).trim();

        try {
            return Integer.parseInt(valueStr);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String replacedIdLine(String line, int oldId, int newId) {
        int lastEquals = line.lastIndexOf('=');
        if (lastEquals == -1) return line;
        // Keeps everything up to and including the last '=', so the indentation and key survive; "
        // I:biomeId= 40" with newId 42 becomes "    I:biomeId=42".
        return line.substring(0, lastEquals + 1) + newId;
    }
}
