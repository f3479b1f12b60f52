// Stand-in for the Baidu location SDK's location result (com.baidu.location).
package com.baidu.location;

public class BDLocation {

    /** A fix from the configured position. */
    public static final int TypeGpsLocation = 61;
    /** No fix could be made. */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final Address address;
    private final String locationDescribe;

    BDLocation(int locType, double latitude, double longitude, Address address, String locationDescribe) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.locationDescribe = locationDescribe;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Address getAddress() {
        return address;
    }

    /** The address fields joined, or null when no address part is known. */
    public String getAddrStr() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{address.province, address.city, address.district, address.street, address.streetNumber}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.length() == 0 ? null : sb.toString();
    }

    public String getLocationDescribe() {
        return locationDescribe;
    }
}
