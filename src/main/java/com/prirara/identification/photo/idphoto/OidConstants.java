/*
 * Defines a fixed tree of ObjectIdentifier constants under root 2.23.136, each node made by
 * calling branch on its parent.
 */
package com.prirara.identification.photo.idphoto;

public interface OidConstants
{
    /**
     * Interface fields are implicitly static and final and initialize in declaration order, so
     * every parent must appear before its branches.
     */
    public static final ObjectIdentifier ROOT_OID = new ObjectIdentifier("2.23.136");

    // Sub-identifiers derived from ROOT_OID
    public static final ObjectIdentifier
            BRANCH_ONE = ROOT_OID.branch("1"),
            BRANCH_ONE_ONE = BRANCH_ONE.branch("1"),

            BRANCH_ONE_ONE_ONE = BRANCH_ONE_ONE.branch("1"),
            BRANCH_ONE_ONE_TWO = BRANCH_ONE_ONE.branch("2"),
            BRANCH_ONE_ONE_THREE = BRANCH_ONE_ONE.branch("3"),

            BRANCH_ONE_ONE_FOUR = BRANCH_ONE_ONE.branch("4"),
            BRANCH_ONE_ONE_FIVE = BRANCH_ONE_ONE.branch("5"),
            BRANCH_ONE_ONE_SIX = BRANCH_ONE_ONE.branch("6"),

            BRANCH_ONE_SIX_ONE = BRANCH_ONE_ONE_SIX.branch("1");
}
