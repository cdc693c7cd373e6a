/*
 * Holds one office's location and contact strings, each empty until its setter runs, and builds
 * the list's two display lines from them. Only the contact number, title and subtitle are read
 * back. The coordinates, email and contact type are stored without a getter.
 */
package unnamed;

/**
 * One branch office of the branch locator, as the branches request answers it: where it is, how to
 * reach it, and the title and subtitle that the list shows for it.
 */
public class BranchOffice {

    private String country = "";
    private String state = "";
    private String city = "";
    private String locality = "";
    private String latitude = "";
    private String longitude = "";
    private String address = "";
    private String contactEmail = "";
    private String contactType = "";
    private String contactNo = "";

    public void setCountry(String country) {
        this.country = country;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getContactNo() {
        return contactNo;
    }

    /** The list row's title: the locality and the city, e.g. "Anna Nagar, Chennai". */
    public String getTitle() {
        // An empty locality gives the city alone, which can itself be empty, or null after a
        // setter was given null.
        if (locality == null || locality.isEmpty()) {
            return city;
        }
        // Example: locality "Anna Nagar" with an empty city gives "Anna Nagar" alone, with no
        // trailing comma.
        return city == null || city.isEmpty() ? locality : locality + ", " + city;
    }

    /** The list row's subtitle: the street address, then the state and country. */
    public String getSubtitle() {
        StringBuilder text = new StringBuilder(address == null ? "" : address);
        for (String part : new String[]{state, country}) {
            if (part != null && !part.isEmpty()) {
                // A separator goes in only after existing text, and null or empty parts are
                // skipped. Example: an empty address, state "Goa" and country "India" give "Goa,
                // India".
                text.append(text.length() > 0 ? ", " : "").append(part);
            }
        }
        return text.toString();
    }
}
