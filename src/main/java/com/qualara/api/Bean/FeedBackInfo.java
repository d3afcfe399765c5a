/*
 * Feedback form sent by addFeedback inside RequestData; four flags mark question types.
 */
package com.qualara.api.Bean;

public class FeedBackInfo {
    public Long userId;
    public DeviceInfo deviceInfo;
    public boolean questionType1;
    public boolean questionType2;
    public boolean questionType3;
    public boolean questionType4;
    public String questionDetails;
    public String number;

}
