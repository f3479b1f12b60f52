/*
 * Serializable response tree. The top record holds a code, a message and an ObjectBean, whose list
 * carries RulesList entries, and each of those may nest its own list of RegulationHis entries.
 * Every nested class also implements Serializable, which Java serialization needs for the whole
 * object graph to be written. RulesList adds getters over its public fields, while RegulationHis
 * is read only through its public fields.
 */
package com.brarevex.ee.modle.bean;

import java.io.Serializable;
import java.util.List;

public class RulesRecord implements Serializable {

    public int code;
    public String message;
    public RulesRecord.ObjectBean object;

    public static class ObjectBean implements Serializable {

        public List<RulesRecord.RulesList> list;
    }

    /**
     * Shares name, content, version, times, setDate and invalidDate with RulesList, but has no id,
     * scope, state or atta.
     */
    public static class RegulationHis implements Serializable {

        public String content;
        public String invalidDate;
        public String name;
        public String setDate;
        public String times;
        public String version;
    }

    public static class RulesList implements Serializable {

        public String atta;
        public String content;
        public String id;
        public String invalidDate;
        public String name;
        /**
         * Stays null when never set, and getRegulationHis returns this list itself rather than a
         * copy.
         */
        public List<RulesRecord.RegulationHis> regulationHis;
        public String scope;
        public String setDate;
        public String state;
        public String times;
        public String version;

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getVersion() {
            return version;
        }

        public String getSetDate() {
            return setDate;
        }

        public String getId() {
            return id;
        }

        public List<RulesRecord.RegulationHis> getRegulationHis() {
            return regulationHis;
        }

        public String getInvalidDate() {
            return invalidDate;
        }

        public String getScope() {
            return scope;
        }

        public String getAtta() {
            return atta;
        }

        public String getContent() {
            return content;
        }
    }
}
