/*
 * Serializable bean for campaign timing. Start and end times are split into separate hour, minute
 * and second strings, alongside the remaining time, the is_times and is_start flags and the id,
 * code, name and title. Every value is a String stored without parsing or validation, so callers
 * must convert and check them. toString lists every field and is embedded through the campaign
 * field of HomeDynamicItemGroups, where it takes part in that class's equals and hashCode.
 */
package com.seldenia.jameic.bean.floor;

import java.io.Serializable;

public class HomeTimeInfo implements Serializable {
    private String timeRemain;
    private String name;
    private String code;
    private String begin_time_second;
    private String begin_time_minute;
    private String begin_time_hour;
    private String end_time_minute;
    private String end_time_hour;
    private String end_time_second;
    private String is_times;
    private String id;
    private String is_start;
    private String title;

    /**
     * Each time part comes back exactly as stored, for example "08" stays "08", so numeric use
     * needs a parse that handles null and non-digit text.
     */
    public String getBegin_time_hour() {
        return begin_time_hour;
    }

    public String getBegin_time_minute() {
        return begin_time_minute;
    }

    public String getBegin_time_second() {
        return begin_time_second;
    }

    public String getCode() {
        return code;
    }

    public String getEnd_time_hour() {
        return end_time_hour;
    }

    public String getEnd_time_minute() {
        return end_time_minute;
    }

    public String getEnd_time_second() {
        return end_time_second;
    }

    public String getId() {
        return id;
    }

    public String getIs_start() {
        return is_start;
    }

    public String getIs_times() {
        return is_times;
    }

    public String getName() {
        return name;
    }

    /**
     * Returned as stored text; nothing here counts it down or relates it to the begin and end
     * fields.
     */
    public String getTimeRemain() {
        return timeRemain;
    }

    public String getTitle() {
        return title;
    }

    public void setBegin_time_hour(String begin_time_hour) {
        this.begin_time_hour = begin_time_hour;
    }

    public void setBegin_time_minute(String begin_time_minute) {
        this.begin_time_minute = begin_time_minute;
    }

    public void setBegin_time_second(String begin_time_second) {
        this.begin_time_second = begin_time_second;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setEnd_time_hour(String end_time_hour) {
        this.end_time_hour = end_time_hour;
    }

    public void setEnd_time_minute(String end_time_minute) {
        this.end_time_minute = end_time_minute;
    }

    public void setEnd_time_second(String end_time_second) {
        this.end_time_second = end_time_second;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_start(String is_start) {
        this.is_start = is_start;
    }

    public void setIs_times(String is_times) {
        this.is_times = is_times;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Replacing this after the object is held as a HomeDynamicItemGroups campaign changes that
     * item's string form and hash.
     */
    public void setTimeRemain(String timeRemain) {
        this.timeRemain = timeRemain;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Prints seconds before minutes before hours for both begin and end, and nulls appear as
     * 'null' in quotes.
     */
    @Override
    public String toString() {
        return "HomeTimeInfo{" +
                "timeRemain='" + timeRemain + '\'' +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", begin_time_second='" + begin_time_second + '\'' +
                ", begin_time_minute='" + begin_time_minute + '\'' +
                ", begin_time_hour='" + begin_time_hour + '\'' +
                ", end_time_minute='" + end_time_minute + '\'' +
                ", end_time_hour='" + end_time_hour + '\'' +
                ", end_time_second='" + end_time_second + '\'' +
                ", is_times='" + is_times + '\'' +
                ", id='" + id + '\'' +
                ", is_start='" + is_start + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
