/*
 * Holds one weather-monitor reading inside a response envelope. The outer class carries an int
 * code, a message and an ObjectBean payload, and the nested ObjectBean holds the reading itself.
 * Values are only stored and returned; nothing is validated or converted.
 */
package com.brarevex.ee.modle.bean;

public class WeatherMonitorDataBean {

    /**
     * These envelope fields are public and also have accessors, so both paths read and write the
     * same value. An unset code reads 0 and an unset object stays null, so check getObject() for
     * null before reading the payload.
     */
    public int code;
    public String message;
    public ObjectBean object;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ObjectBean getObject() {
        return object;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(ObjectBean object) {
        this.object = object;
    }

    /**
     * Every measurement, including numeric ones such as temperature, humidity and wind speed, is
     * kept as a String. Any arithmetic or comparison needs the caller to parse it and to handle
     * null or non-numeric text.
     */
    public static class ObjectBean {
        private String rssi;
        private String pressure;
        private String windDirection;
        /**
         * windDirection and windDirectionTxt are independent fields: setting one never updates the
         * other, so both must be set whenever the direction changes.
         */
        private String windDirectionTxt;
        private String humidity;
        private String temperature;
        private String windSpeed;
        private String rainfall;
        private String pow;
        private String clientId;
        /**
         * detectedTime is a plain string with no parsing here, so its format is whatever the
         * producer supplied.
         */
        private String detectedTime;
        private String id;
        private String enterId;

        public String getClientId() {
            return clientId;
        }

        public String getDetectedTime() {
            return detectedTime;
        }

        public String getEnterId() {
            return enterId;
        }

        public String getHumidity() {
            return humidity;
        }

        public String getId() {
            return id;
        }

        public String getPow() {
            return pow;
        }

        public String getPressure() {
            return pressure;
        }

        public String getRainfall() {
            return rainfall;
        }

        public String getRssi() {
            return rssi;
        }

        public String getTemperature() {
            return temperature;
        }

        public String getWindDirection() {
            return windDirection;
        }

        public String getWindDirectionTxt() {
            return windDirectionTxt;
        }

        public String getWindSpeed() {
            return windSpeed;
        }

        public void setClientId(String clientId) {
            this.clientId = clientId;
        }

        public void setDetectedTime(String detectedTime) {
            this.detectedTime = detectedTime;
        }

        public void setEnterId(String enterId) {
            this.enterId = enterId;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPow(String pow) {
            this.pow = pow;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setRainfall(String rainfall) {
            this.rainfall = rainfall;
        }

        public void setRssi(String rssi) {
            this.rssi = rssi;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public void setWindDirection(String windDirection) {
            this.windDirection = windDirection;
        }

        public void setWindDirectionTxt(String windDirectionTxt) {
            this.windDirectionTxt = windDirectionTxt;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }
    }
}
