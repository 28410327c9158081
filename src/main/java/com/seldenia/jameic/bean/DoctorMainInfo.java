/*
 * Holds a doctor profile as a mutable, serializable bean, mostly text fields read and written
 * through plain accessors, plus an int audit status, two booleans and two lists of KeyValue
 * entries. Two methods derive display text instead of returning a field: getLableName joins the
 * names in goodsAtJob into one comma-separated string, and getSexName turns the sex flag into one
 * of two fixed labels. Both read the current field values on every call, so they reflect whatever
 * the setters last stored; nothing is cached.
 */
package com.seldenia.jameic.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorMainInfo implements Serializable {
    private String name;//	姓名
    private String phone;   //联系电话
    private String nickName;    //昵称
    private String uid;     //用户编码
    private String idImageFront;    //医师执业证照 - 正面
    private String idImageBack;     //医师执业证照 - 背面
    /**
     * certAuditStatus is a primitive int, so an instance whose status was never set reports 0
     * rather than null.
     */
    private int certAuditStatus;    //证书审核状态
    private String consultRange;    //咨询范围
    private String introduce;       //医生介绍
    /**
     * goodsAtJob is the only source for getLableName; goodsAtJobForChoose is kept separately and
     * is never read by it.
     */
    private List<KeyValue> goodsAtJob;

    /**
     * Builds the label text by walking goodsAtJob in list order and appending each entry's
     * getName() value. For entries named A, B and C the result is "A,B,C"; a single entry gives
     * just its name with no comma. A null or empty list returns the empty string; a null element
     * throws NullPointerException at the getName() call, and a null name is appended as the text
     * "null" by string concatenation.
     */
    public String getLableName() {
        String str = "";
        if (goodsAtJob != null) {
            // flag starts true so the first name gets no leading separator, and it is cleared
            // after every entry so each later name is preceded by a comma.
            boolean flag = true;
            for (KeyValue value : goodsAtJob) {
                if (!flag) {
                    str += ",";
                }
                flag = false;
                str += value.getName();
            }
        }
        return str;
    }

    private List<KeyValue> goodsAtJobForChoose;
    private String city;        //所在城市
    private String avatar;      //头像
    private String certName;    //证书 - 医师职称
    private String certImage;   //证书 - 证照
    private String effectScore; //效果评分
    private String professionalScore;   //专业知识评分
    private String ServiceScore;    //服务评分
    private String bussinessAge;    //从业年龄
    private String evaluateNum;     //评价数
    private String caseNum;         //案例数
    private String evaluateStarNum; //	评论星级
    private String appointmentNum;  //预约数
    /**
     * sex is a primitive boolean defaulting to false, so an unset instance reports false from
     * getIsSex and the false-branch label from getSexName.
     */
    private boolean sex;            //性别true-男，false-女
    private String birtday;           //出生日期
    private String nation;    //民族
    /**
     * isAttention is also a primitive defaulting to false; it is read through isAttention() and
     * written through setIsAttention().
     */
    private boolean isAttention;

    public boolean isAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean attention) {
        isAttention = attention;
    }

    public String getAppointmentNum() {
        return appointmentNum;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBirtday() {
        return birtday;
    }

    public String getBussinessAge() {
        return bussinessAge;
    }


    public String getCaseNum() {
        return caseNum;
    }

    public int getCertAuditStatus() {
        return certAuditStatus;
    }

    public String getCertImage() {
        return certImage;
    }

    public String getCertName() {
        return certName;
    }

    public String getCity() {
        return city;
    }

    public String getConsultRange() {
        return consultRange;
    }

    public String getEffectScore() {
        return effectScore;
    }

    public String getEvaluateNum() {
        return evaluateNum;
    }

    public String getEvaluateStarNum() {
        return evaluateStarNum;
    }

    public List<KeyValue> getGoodsAtJob() {
        return goodsAtJob;
    }

    public List<KeyValue> getGoodsAtJobForChoose() {
        return goodsAtJobForChoose;
    }

    public String getIdImageBack() {
        return idImageBack;
    }

    public String getIdImageFront() {
        return idImageFront;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getProfessionalScore() {
        return professionalScore;
    }

    public String getServiceScore() {
        return ServiceScore;
    }

    public String getUid() {
        return uid;
    }

    public boolean getIsSex() {
        return sex;
    }

    /**
     * Chooses between two fixed labels on the flag alone, returning the first when sex is true and
     * the second otherwise.
     */
    public String getSexName() {
        return sex ? "男" : "女";
    }

    public void setAppointmentNum(String appointmentNum) {
        this.appointmentNum = appointmentNum;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirtday(String birtday) {
        this.birtday = birtday;
    }

    public void setBussinessAge(String bussinessAge) {
        this.bussinessAge = bussinessAge;
    }

    public void setCaseNum(String caseNum) {
        this.caseNum = caseNum;
    }

    public void setCertAuditStatus(int certAuditStatus) {
        this.certAuditStatus = certAuditStatus;
    }

    public void setCertImage(String certImage) {
        this.certImage = certImage;
    }

    public void setCertName(String certName) {
        this.certName = certName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsultRange(String consultRange) {
        this.consultRange = consultRange;
    }

    public void setEffectScore(String effectScore) {
        this.effectScore = effectScore;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    public void setEvaluateStarNum(String evaluateStarNum) {
        this.evaluateStarNum = evaluateStarNum;
    }

    public void setGoodsAtJob(List<KeyValue> goodsAtJob) {
        this.goodsAtJob = goodsAtJob;
    }

    public void setGoodsAtJobForChoose(List<KeyValue> goodsAtJobForChoose) {
        this.goodsAtJobForChoose = goodsAtJobForChoose;
    }

    public void setIdImageBack(String idImageBack) {
        this.idImageBack = idImageBack;
    }

    public void setIdImageFront(String idImageFront) {
        this.idImageFront = idImageFront;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProfessionalScore(String professionalScore) {
        this.professionalScore = professionalScore;
    }

    public void setServiceScore(String serviceScore) {
        ServiceScore = serviceScore;
    }

    public void setSex(boolean sex) {
        this.sex = sex;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
