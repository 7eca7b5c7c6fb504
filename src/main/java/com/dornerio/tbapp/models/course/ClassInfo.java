/*
 * Describes the content of a course page, all mapped from JSON keys by Gson. This covers FAQs,
 * media, testimonials, timeline and specialisation images in light and dark variants, syllabus,
 * prerequisites, features, recruiters, technologies, certificates, placement support and marketing
 * tags. Every field has a getter and most also have setters. As a Parcelable, only six fields
 * travel: velviRaImage, introVideoUrl and four nested Parcelable objects, written and read in one
 * fixed order.
 */
package com.dornerio.tbapp.models.course;

import android.os.Parcel;
import android.os.Parcelable;

import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem;
import com.dornerio.tbapp.models.velviRa.WhatWillYouGet;
import com.dornerio.tbapp.models.testbookSelect.professionalSkills.MarketingTags;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClassInfo implements Parcelable {

    /**
     * A list of lists, so the JSON must hold an array whose elements are themselves arrays of Faq
     * objects. A flat array of Faq objects will not map.
     */
    @Expose
    @SerializedName("faqs")
    private List<List<Faq>> faqs = null;
    @Expose
    @SerializedName("promotedMedia")
    private List<PromotionMedia> promotedMedia = null;

    @Expose
    @SerializedName("testimonials")
    private List<Testimonial> testimonials = null;

    @Expose
    @SerializedName("courseTimelineImage")
    private String courseTimelineImage;

    @Expose
    @SerializedName("courseTimelineDarkThemeImage")
    private String courseTimelineDarkThemeImage;

    @Expose
    @SerializedName("specialisationInfoImage")
    private String specialisationInfoImage;

    /**
     * The JSON key is specialisationInfoDarkThemeImage while the field name puts DarkTheme last,
     * so a rename must keep the annotation as it is.
     */
    @Expose
    @SerializedName("specialisationInfoDarkThemeImage")
    private String specialisationInfoImageDarkTheme;

    @Expose
    @SerializedName("whatWillYouGet")
    private List<WhatWillYouGet> whatWillYouGet = null;

    @Expose
    @SerializedName("classImageFeature")
    private List<CourseDetailPointerItem> classImageFeature=null;

    @Expose
    @SerializedName("classFeature")
    private ClassFeature classFeature;

    @Expose
    @SerializedName("whyTakeThisCourse")
    private WhyTakeThisCourse whyTakeThisCourse;

    @Expose
    @SerializedName("preRequisites")
    private PreRequisites preRequisites;

    @Expose
    @SerializedName("subjectWiseSyllabus")
    private SubjectWiseSyllabus subjectWiseSyllabus;

    @Expose
    @SerializedName("introVideoUrl")
    private String introVideoUrl;

    @Expose
    @SerializedName("velviRaImage")
    private String velviRaImage;

    @Expose
    @SerializedName("introVideoEntityId")
    private String introVideoEntityId;

    @Expose
    @SerializedName("reviewImages")
    private List<String> reviewImages=null;

    @Expose
    @SerializedName("reviewText")
    private String reviewText;

    @Expose
    @SerializedName("marketingTags")
    private MarketingTags marketingTags=null;

    @Expose
    @SerializedName("placementSupportPDF")
    private String placementSupportPDF;

    @Expose
    @SerializedName("placementSupportData")
    private List<PlacementSupportDataItem> placementSupportData;
    @Expose
    @SerializedName("projectsTaught")
    private ProjectsTaught projectsTaught=null;

    /**
     * Read from the JSON key features, not programFeatures. keyHighlights below shares the
     * ProgramFeatures type but comes from its own key.
     */
    @Expose
    @SerializedName("features")
    private ProgramFeatures programFeatures=null;

    @Expose
    @SerializedName("topRecruiters")
    private TopRecruiters topRecruiters=null;

    @Expose
    @SerializedName("technologiesTaught")
    private TechnologiesTaught technologiesTaught=null;

    /**
     * Read from the JSON key certificate. Two setter names and two getter names reach this one
     * field, so both pairs read and write the same list.
     */
    @Expose
    @SerializedName("certificate")
    private List<CourseCertificate> courseCertificateList=null;

    @Expose
    @SerializedName("keyHighlights")
    private ProgramFeatures keyHighlights=null;

    /**
     * keyHighlights and programFeatures are separate ProgramFeatures objects, so setting one
     * leaves the other untouched.
     */
    public ProgramFeatures getKeyHighlights() {
        return keyHighlights;
    }

    public void setKeyHighlights(ProgramFeatures keyHighlights) {
        this.keyHighlights = keyHighlights;
    }
    /**
     * Returns the held list itself rather than a copy, so changes a caller makes through it show
     * up in this object.
     */
    public List<List<Faq>> getFaqs() {
        return faqs;
    }

    public void setFaqs(List<List<Faq>> faqs) {
        this.faqs = faqs;
    }

    public List<PromotionMedia> getPromotedMedia() {
        return promotedMedia;
    }

    public void setPromotedMedia(List<PromotionMedia> promotedMedia) {
        this.promotedMedia = promotedMedia;
    }

    public List<Testimonial> getTestimonials() {
        return testimonials;
    }

    public void setTestimonials(List<Testimonial> testimonials) {
        this.testimonials = testimonials;
    }

    public List<WhatWillYouGet> getWhatWillYouGet() {
        return whatWillYouGet;
    }

    public void setWhatWillYouGet(List<WhatWillYouGet> whatWillYouGet) {
        this.whatWillYouGet = whatWillYouGet;
    }

    public List<CourseDetailPointerItem> getClassImageFeature() {
        return classImageFeature;
    }

    public void setClassImageFeature(List<CourseDetailPointerItem> classImageFeature) {
        this.classImageFeature = classImageFeature;
    }

    public ClassFeature getClassFeature() {
        return classFeature;
    }

    public void setClassFeature(ClassFeature classFeature) {
        this.classFeature = classFeature;
    }

    public WhyTakeThisCourse getWhyTakeThisCourse() {
        return whyTakeThisCourse;
    }

    public void setWhyTakeThisCourse(WhyTakeThisCourse whyTakeThisCourse) {
        this.whyTakeThisCourse = whyTakeThisCourse;
    }

    public PreRequisites getPreRequisites() {
        return preRequisites;
    }

    public void setPreRequisites(PreRequisites preRequisites) {
        this.preRequisites = preRequisites;
    }

    public SubjectWiseSyllabus getSubjectWiseSyllabus() {
        return subjectWiseSyllabus;
    }

    public void setSubjectWiseSyllabus(SubjectWiseSyllabus subjectWiseSyllabus) {
        this.subjectWiseSyllabus = subjectWiseSyllabus;
    }

    public String getIntroVideoUrl() {
        return introVideoUrl;
    }

    public void setIntroVideoUrl(String introVideoUrl) {
        this.introVideoUrl = introVideoUrl;
    }

    public String getVelviRaImage() {
        return velviRaImage;
    }

    public void setVelviRaImage(String velviRaImage) {
        this.velviRaImage = velviRaImage;
    }



    public String getIntroVideoEntityId() {
        return introVideoEntityId;
    }

    public void setIntroVideoEntityId(String introVideoEntityId) {
        this.introVideoEntityId = introVideoEntityId;
    }

    public List<String> getReviewImages() {
        return reviewImages;
    }

    public void setReviewImages(List<String> reviewImages) {
        this.reviewImages = reviewImages;
    }

    public String getReviewText() {
        return reviewText;
    }

    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    public MarketingTags getMarketingTags() {
        return marketingTags;
    }

    public void setMarketingTags(MarketingTags marketingTags) {
        this.marketingTags = marketingTags;
    }

    /**
     * This class has no setter for this field, nor for placementSupportPDF, placementSupportData,
     * the two specialisation images or the dark timeline image. They are filled only when the
     * object is built from JSON.
     */
    public String getCourseTimelineImage() {
        return courseTimelineImage;
    }

    public String getPlacementSupportPDF() {
        return placementSupportPDF;
    }

    public List<PlacementSupportDataItem> getPlacementSupportData() {
        return placementSupportData;
    }



    public ProjectsTaught getProjectsTaught() {
        return projectsTaught;
    }

    public void setProjectsTaught(ProjectsTaught projectsTaught) {
        this.projectsTaught = projectsTaught;
    }

    public String getSpecialisationInfoImage() {
        return specialisationInfoImage;
    }

    public String getSpecialisationInfoImageDarkTheme() {
        return specialisationInfoImageDarkTheme;
    }

    public ProgramFeatures getProgramFeatures() {
        return programFeatures;
    }

    public void setProgramFeatures(ProgramFeatures programFeatures) {
        this.programFeatures = programFeatures;
    }

    public TopRecruiters getTopRecruiters() {
        return topRecruiters;
    }

    public void setTopRecruiters(TopRecruiters topRecruiters) {
        this.topRecruiters = topRecruiters;
    }

    public TechnologiesTaught getTechnologiesTaught() {
        return technologiesTaught;
    }

    public void setTechnologiesTaught(TechnologiesTaught technologiesTaught) {
        this.technologiesTaught = technologiesTaught;
    }

    /**
     * Has the same effect as setCertificateList, and either call replaces the list that both
     * getters return.
     */
    public void setCourseCertificateList(List<CourseCertificate> courseCertificateList) {
        this.courseCertificateList = courseCertificateList;
    }

    public void setCertificateList(List<CourseCertificate> courseCertificateList) {
        this.courseCertificateList = courseCertificateList;
    }

    public List<CourseCertificate> getCertificateList() {
        return courseCertificateList;
    }

    public List<CourseCertificate> getCourseCertificateList() {
        return courseCertificateList;
    }

    public String getCourseTimelineDarkThemeImage() {
        return courseTimelineDarkThemeImage;
    }

    /**
     * Reads six fields in the order writeToParcel writes them: two strings, then the syllabus,
     * class feature, why-take-this-course and prerequisites. Every other field stays null in the
     * rebuilt object, including the FAQs, testimonials, certificates and marketing tags.
     */
    protected ClassInfo(Parcel in) {
        velviRaImage = in.readString();
        introVideoUrl = in.readString();
        // Each nested type's class loader lets readParcelable find that type's CREATOR. A null
        // written by writeParcelable reads back as null.
        subjectWiseSyllabus = in.readParcelable(SubjectWiseSyllabus.class.getClassLoader());
        classFeature = in.readParcelable(ClassFeature.class.getClassLoader());
        whyTakeThisCourse = in.readParcelable(WhyTakeThisCourse.class.getClassLoader());
        preRequisites = in.readParcelable(PreRequisites.class.getClassLoader());
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel, and newArray only
     * allocates an array of nulls.
     */
    public static final Creator<ClassInfo> CREATOR = new Creator<ClassInfo>() {
        @Override
        public ClassInfo createFromParcel(Parcel in) {
            return new ClassInfo(in);
        }

        @Override
        public ClassInfo[] newArray(int size) {
            return new ClassInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the contract with the Parcel constructor. A new field must be written
        // here and read there at the same position; for example, a seventh field goes after
        // preRequisites on both sides.
        dest.writeString(velviRaImage);
        dest.writeString(introVideoUrl);
        dest.writeParcelable(subjectWiseSyllabus, flags);
        // Each nested object writes itself through its own writeToParcel, with flags passed on.
        // ClassFeature, for instance, writes its text and then its Feature list.
        dest.writeParcelable(classFeature, flags);
        dest.writeParcelable(whyTakeThisCourse, flags);
        dest.writeParcelable(preRequisites, flags);
    }
}
