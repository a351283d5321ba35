/*
 * Gson model for one entry of the device list that HomeApi.gettuseractivedevice returns. It maps
 * six snake_case keys to String fields, each with a getter and a setter. All values, including id
 * and last_login, stay as the text the server sent, and absent keys leave null.
 */
package org.velmefen.irananime.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetActiveDeviceModel {

    @SerializedName("user_id")
    @Expose
    private String user_id;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("device_code")
    @Expose
    private String device_code;

    @SerializedName("device_type")
    @Expose
    private String device_type;

    @SerializedName("device_model")
    @Expose
    private String device_model;

    @SerializedName("last_login")
    @Expose
    private String last_login;

    public String getid() {
        return id;
    }

    public void setid(String id) {
        this.id = id;
    }

    public String getdevice_code() {
        return device_code;
    }

    public void setdevice_code(String device_code) {
        this.device_code = device_code;
    }

    public String getdevice_type() {
        return device_type;
    }

    public void setdevice_type(String device_type) {
        this.device_type = device_type;
    }
    public String getdevice_model() {
        return device_model;
    }

    public void setdevice_model(String device_model) {
        this.device_model = device_model;
    }
    /**
     * last_login is not parsed into a date, so callers that sort or format it must parse the
     * string themselves.
     */
    public String getlast_login() {
        return last_login;
    }

    public void setlast_login(String last_login) {
        this.last_login = last_login;
    }
    public String getuser_id() {
        return user_id;
    }

    public void setuser_id(String user_id) {
        this.user_id = user_id;
    }
}
