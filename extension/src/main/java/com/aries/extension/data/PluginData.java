/*
 * Mutable descriptor of a plugin, filled through setters and add methods and then queried.
 * Thumbnail, i18n and style entries live in hash maps that are looked up by substring rather than
 * by exact key. Comma-separated CSS and JS output lists are split into trimmed arrays. existPage
 * reports a page once a main template has been set.
 */
package com.aries.extension.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PluginData {
    private String title;
    private String description;
    private String mainUrl;
    private String mainTpl;
    private String menuType;
    private String[] outputCss;
    private String[] outputJs;

    private boolean isWebpackMode;

    private String version;

    /**
     * Keys map to raw bytes; getThumbnail and getI18n match any key that contains the requested
     * text.
     */
    private Map<String, byte[]> thumbnails = new HashMap<String, byte[]>();
    private Map<String, byte[]> i18n = new HashMap<String, byte[]>();
    private String jarPath;



    /**
     * The deprecated styles map and CSS and JS lists are separate from outputCss and outputJs and
     * are filled only by addStyle, addCssFile and addJsFile.
     */
    @Deprecated
    private Map<String, String> styles = new HashMap<String, String>();
    @Deprecated
    private List<String> cssList = new ArrayList<String>();
    @Deprecated
    private List<String> jsList = new ArrayList<String>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public void setMainUrl(String mainUrl) {
        this.mainUrl = mainUrl;
    }

    public String getMainTpl() {
        return mainTpl;
    }

    public void setMainTpl(String mainTpl) {
        this.mainTpl = mainTpl;
    }

    public String getMenuType() {
        return menuType;
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    public void addThumbnail(String key, byte[] value) {
        thumbnails.put(key, value);
    }

    public void addI18n(String key, byte[] value) {
        i18n.put(key, value);
    }

    /**
     * Returns the value for the first key that contains the argument as a substring, or null when
     * nothing matches. With keys "thumb_big.png" and "thumb_small.png", a lookup of "thumb" may
     * return either one, since HashMap iteration order is unspecified.
     */
    public byte[] getThumbnail(String key) {
        byte[] value = null;
        Iterator<String> iter = thumbnails.keySet().iterator();
        while (iter.hasNext()) {
            String k = iter.next();
            if (k.contains(key)) {
                value = thumbnails.get(k);
                break;
            }
        }

        return value;
    }

    /**
     * Same substring rule as getThumbnail, returning null when no i18n key contains the argument.
     */
    public byte[] getI18n(String key) {
        byte[] value = null;
        Iterator<String> iter = i18n.keySet().iterator();
        while (iter.hasNext()) {
            String k = iter.next();
            if (k.contains(key)) {
                value = i18n.get(k);
                break;
            }
        }
        return value;
    }

    /**
     * True whenever mainTpl is non-null, even if it is an empty string.
     */
    public boolean existPage() {
        if (mainTpl != null) {
            return true;
        }
        return false;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getJarPath() {
        return jarPath;
    }

    public void setJarPath(String jarPath) {
        this.jarPath = jarPath;
    }


    public String[] getOutputCss() {
        return outputCss;
    }

    /**
     * A null argument leaves any earlier array untouched. Otherwise " a.css, b.css" becomes
     * ["a.css", "b.css"], and an empty string yields one empty element.
     */
    public void setOutputCss(String outputCss) {
        if (outputCss != null) {
            String[] tokens = outputCss.split(",");
            this.outputCss = new String[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                this.outputCss[i] = tokens[i].trim();
            }
        }
    }

    public String[] getOutputJs() {
        return outputJs;
    }

    /**
     * Same splitting and trimming as setOutputCss, and likewise ignores null.
     */
    public void setOutputJs(String outputJs) {
        if (outputJs != null) {
            String[] tokens = outputJs.split(",");
            this.outputJs = new String[tokens.length];
            for (int i = 0; i < tokens.length; i++) {
                this.outputJs[i] = tokens[i].trim();
            }
        }
    }



    public void addStyle(String key, String value) {
        styles.put(key, value);
    }

    public void addCssFile(String css) {
        cssList.add(css);
    }

    public void addJsFile(String js) {
        jsList.add(js);
    }

    /**
     * Unlike the byte lookups, returns an empty string rather than null when no key contains the
     * argument.
     */
    public String getStyle(String key) {
        String value = "";
        Iterator<String> iter = styles.keySet().iterator();
        while (iter.hasNext()) {
            String k = iter.next();
            if (k.contains(key)) {
                value = styles.get(k);
                break;
            }
        }

        return value;
    }

    /**
     * Hands out the internal list itself, so changes made by callers affect this object.
     */
    public List<String> getCssFiles() {
        return cssList;
    }

    public List<String> getJsFiles() {
        return jsList;
    }

    public boolean isWebpackMode() {
        return isWebpackMode;
    }

    public void setWebpackMode(boolean webpackMode) {
        isWebpackMode = webpackMode;
    }
}
