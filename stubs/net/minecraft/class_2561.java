// Stand-in for Minecraft's Text.
package net.minecraft;

import java.util.*;

public class class_2561 {
    public final String string;
    public final List<class_124> formats = new ArrayList<>();
    public final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String string) { this.string = string; }

    public static class_2561 method_43470(String string) { return new class_2561(string); }
    /**
     * Keeps the bare key as the text, while Minecraft translates it when the text is shown.
     */
    public static class_2561 method_43471(String key) { return new class_2561(key); }

    public class_2561 method_27692(class_124 format) { formats.add(format); return this; }
    public class_2561 method_27695(class_124... formats) { this.formats.addAll(List.of(formats)); return this; }
    public class_2561 method_10852(class_2561 text) { siblings.add(text); return this; }

    /**
     * Joins the plain strings, while Minecraft's toString prints a debug form.
     */
    public String toString() { return siblings.stream().map(String::valueOf).reduce(string, String::concat); }
}
