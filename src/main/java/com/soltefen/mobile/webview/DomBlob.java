/*
 * Holds one captured request body from a WebView: its URL, its headers, an encoding code and a
 * body. The body is a String for form-url and a byte[] for gzip. getLevel reports the blob's total
 * size in bytes. It can be sent through a Parcel: writeToParcel writes the URL, a header Bundle,
 * the encoding int and then the body, and CREATOR reads them back in exactly that order.
 * DomEventReporter.onDomBlob builds these blobs and uses TYPE_CODES to turn the encoding name it
 * receives into one of the two codes.
 */
package com.soltefen.mobile.webview;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.soltefen.mobile.config.ReportSender;
import com.soltefen.mobile.dispatch.DispatchStats;
import com.soltefen.mobile.event.Batchable;
import com.soltefen.mobile.util.Keep;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * dom blob object is a holder for html dom blobs
 */
@Deprecated
public class DomBlob implements Batchable, Parcelable{

    @Keep
    public final static int TYPE_FORM_URL = 1;

    @Keep
    public final static int TYPE_GZIP = 2;

    /**
     * Maps the encoding names received by DomEventReporter.onDomBlob to the codes below; for
     * example "gzip" maps to 2.
     */
    public static Map<String, Integer> TYPE_CODES;
    static {
        TYPE_CODES = new HashMap<String, Integer>();
        TYPE_CODES.put("formUrl", TYPE_FORM_URL);
        TYPE_CODES.put("gzip", TYPE_GZIP);
    }

    public final int encodingType;
    public final Object body;
    public final Map<String,String> headers;
    public final String url;

    /**
     * @hide
     * encoding type defaults to form url when null
     */
    public DomBlob(final String url, Map<String, String> headers, final Integer encodingType, final Object body) {
        this.url = url;
        this.headers = headers;
        // A null code falls back to form-url. Any other integer is stored as given and is rejected
        // only when the blob is written to a Parcel.
        this.encodingType = (encodingType != null) ? encodingType : TYPE_FORM_URL;
        this.body = body;
    }

    @Override
    public String getId() {
        // Every blob returns the same id.
        return "NO_ID";
    }

    @Override
    public int getLevel() {
        int level = getBodyLength() + ((url != null) ? url.getBytes().length : 0);
        if (headers != null) {
            for (Map.Entry<String,String> entry : headers.entrySet()) {
                level += entry.getKey().getBytes().length;
                level += entry.getValue().getBytes().length;
            }
        }
        return level;
    }

    public final int getBodyLength() {
        // The body is counted only when its class matches the encoding. A String body under gzip,
        // for instance, adds 0.
        if ((TYPE_GZIP == encodingType) && (body instanceof byte[])) {
            return ((byte[]) body).length;
        }
        else if ((TYPE_FORM_URL == encodingType) && (body instanceof String)) {
            return ((String) body).getBytes().length;
        }
        return 0;
    }

    /**
     * default priority
     */
    @Override
    public int getPriority() {
        return 1;
    }

    /**
     * default order
     */
    @Override
    public int getOrder() {
        return -1;
    }

    @Override
    public void setBatched(boolean batched) {}

    @Override
    public boolean upload(ReportSender sender, DispatchStats dispatchStats) {
        if (headers.containsKey("Cookie")) {
            String cookies = headers.get("Cookie");
        }
        // Always reports success to the caller.
        return true;
    }

    @Keep
    public Object getBody() {
        return body;
    }

    @Keep
    public Map<String, String> getHeaders() {
        return headers;
    }

    @Keep
    public int getEncodingType() {
        return encodingType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        Bundle headerElements = new Bundle();
        // Null headers are written as an empty Bundle, so a blob read back from a Parcel has an
        // empty map rather than null.
        Map<String, String> headerElems = (headers == null ? Collections.<String,String>emptyMap() : headers);
        for (Map.Entry<String, String> entry : headerElems.entrySet()) {
            headerElements.putString(entry.getKey(), entry.getValue());
        }
        dest.writeBundle(headerElements);
        dest.writeInt(encodingType);
        // gzip writes a length and then the bytes only when the length is above 0. A null body is
        // written as length 0 and is read back as an empty array, not null.
        if (TYPE_GZIP == encodingType) {
            if ((body instanceof byte[]) || (body == null)) {
                byte[] bodyElements = (byte[]) body;
                dest.writeInt((body != null) ? bodyElements.length : 0);
                if ((bodyElements != null) && (bodyElements.length > 0)) {
                    dest.writeByteArray(bodyElements);
                }
            }
            else {
                throw new IllegalArgumentException(String.format("Unsupported object type for blob type %s encoding type GZIP", body.getClass()));
            }
        }
        else if (TYPE_FORM_URL == encodingType){
            // A null String body is allowed here and comes back as null.
            if ((body instanceof String) || (body == null)) {
                dest.writeString((String)body);
            }
            else {
                throw new IllegalArgumentException(String.format("Unsupported object type for blob type %s encoding type FORM-URL", body.getClass()));
            }
        }
        else {
            // Only the two known codes can be written; any other code throws, whatever the body
            // is.
            throw new IllegalArgumentException(String.format("Unsupported object type for blob type %s encoding type %d", (body != null) ? body.getClass() : "NULL" ,encodingType));
        }
    }

    @Keep
    public String getUrl() {
        return url;
    }

    public static final Parcelable.Creator<DomBlob> CREATOR = new Creator<DomBlob>() {
        @Override
        public DomBlob createFromParcel(Parcel source) {
            String url = source.readString();
            Bundle inputHeaders = source.readBundle(getClass().getClassLoader());
            Map<String,String> headers = new HashMap<String, String>();
            // Header order is not kept, because the map is rebuilt from the Bundle's key set.
            for (String key : inputHeaders.keySet()) {
                headers.put(key, inputHeaders.getString(key));
            }
            int encoding = source.readInt();
            Object body;
            // Any code other than gzip is read as a String. This matches the writer, which throws
            // for every code except the two known ones.
            if (TYPE_GZIP == encoding) {
                int length = source.readInt();
                body = new byte[length];
                if (length > 0) {
                    source.readByteArray((byte[]) body);
                }
            }
            else {
                body = source.readString();
            }
            return new DomBlob(url, headers, encoding, body);
        }

        @Override
        public DomBlob[] newArray(int size) {
            return new DomBlob[size];
        }
    };

}
