package com.microblink.blinkid.entities.recognizers.blinkid.generic;

/**
 * The list of fields that can be extracted by BlinkID.
 */
public enum FieldType {
    /**
     * Extract all Additional Address information.
     */
    AdditionalAddressInformation,

    /**
     * Extract all Additional Name Information.
     */
    AdditionalNameInformation,

    /**
     * Extract all Additional Optional Address Information.
     */
    AdditionalOptionalAddressInformation,

    /**
     * Extract all Additional Personal Id Number information.
     */
    AdditionalPersonalIdNumber,

    /**
     * Extract Address information.
     */
    Address,

    /**
     * Extract Class Effective Date.
     */
    ClassEffectiveDate,

    /**
     * Extract Class Expiry Date.
     */
    ClassExpiryDate,

    /**
     * Extract Conditions.
     */
    Conditions,

    /**
     * Extract Date Of Birth.
     */
    DateOfBirth,

    /**
     * Extract Date Of Expiry.
     */
    DateOfExpiry,

    /**
     * Extract Date Of Issue.
     */
    DateOfIssue,

    /**
     * Extract Document Additional Number information.
     */
    DocumentAdditionalNumber,

    /**
     * Extract Document Optional Additional Number information.
     */
    DocumentOptionalAdditionalNumber,

    /**
     * Extract Document Number.
     */
    DocumentNumber,

    /**
     * Extract Employer name.
     */
    Employer,

    /**
     * Extract Endorsements.
     */
    Endorsements,

    /**
     * Extract Fathers Name.
     */
    FathersName,

    /**
     * Extract first name.
     */
    FirstName,

    /**
     * Extract full name.
     */
    FullName,

    /**
     * Extract Issuing Authority.
     */
    IssuingAuthority,

    /**
     * Extract Last Name.
     */
    LastName,

    /**
     * Extract Licence Type.
     */
    LicenceType,

    /**
     * Extract Localized Name.
     */
    LocalizedName,

    /**
     * Extract Marital Status.
     */
    MaritalStatus,

    /**
     * Extract Mothers Name.
     */
    MothersName,

    /**
     * Extract MRZ declared fields.
     */
    Mrz,

    /**
     * Extract Nationality of document owner.
     */
    Nationality,

    /**
     * Extract Personal ID Number.
     */
    PersonalIdNumber,

    /**
     * Extract Place Of Birth.
     */
    PlaceOfBirth,

    /**
     * Extract Profession.
     */
    Profession,

    /**
     * Extract Race.
     */
    Race,

    /**
     * Extract Religion.
     */
    Religion,

    /**
     * Extract Residential Status.
     */
    ResidentialStatus,

    /**
     * Restrictions.
     */
    Restrictions,

    /**
     * Extract Sex.
     */
    Sex,

    /**
     * Extract Vehicle Class.
     */
    VehicleClass,

    /**
     *  Extract Blood Type.
     */
    BloodType,

    /**
     * Extract Sponsor.
     */
    Sponsor,

    /**
     * Extract Visa Type.
     */
    VisaType,

    /**
     * Extract Document Subtype.
     */
    DocumentSubtype,

    /**
     * Extract Remarks.
     */
    Remarks,

    /**
     * Extract Residence Permit Type.
     */
    ResidencePermitType,

    /**
     * Extract Manufacturing Year.
     */
    ManufacturingYear,

    /**
     * Extract Vehicle Type.
     */
    VehicleType,

    /**
     * Extract Dependent Date Of Birth.
     */
    DependentDateOfBirth,

    /**
     * Extract Dependent Sex.
     */
    DependentSex,

    /**
     * Extract Dependent Document Number.
     */
    DependentDocumentNumber,

    /**
     * Extract Dependent Full Name.
     */
    DependentFullName,

    /**
     * Extract Eligibility Category.
     */
    EligibilityCategory,

    /**
     * Extract Specific Document Validity.
     */
    SpecificDocumentValidity,

    /**
     * Extract Vehicle Owner.
     */
    VehicleOwner
}
