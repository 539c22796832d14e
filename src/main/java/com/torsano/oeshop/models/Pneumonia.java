/*
 * Carries a list of Modules entries, each with an image URL, a function id, a third URL and a
 * name. The public list is stored by reference, so callers that share an instance see each other's
 * changes to it.
 */
package com.torsano.oeshop.models;

import java.io.Serializable;
import java.util.List;

public class Pneumonia implements Serializable {
    public List<Modules> modulesList;

    public List<Modules> getModulesList() {
        return modulesList;
    }

    public void setModulesList(List<Modules> modulesList) {
        this.modulesList = modulesList;
    }

    public static class Modules implements Serializable {
        public String imageUrl;
        /**
         * An int, so an entry without an id reads as 0.
         */
        public int functionId;
        /**
         * Kept as plain text like imageUrl; nothing here checks that either one is a well-formed
         * URL.
         */
        public String thirdUrl;
        public String name;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getFunctionId() {
            return functionId;
        }

        public void setFunctionId(int functionId) {
            this.functionId = functionId;
        }

        public String getThirdUrl() {
            return thirdUrl;
        }

        public void setThirdUrl(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
