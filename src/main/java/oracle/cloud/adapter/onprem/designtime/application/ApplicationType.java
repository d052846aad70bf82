/*
 * Lists the application kinds, SOA and OSB, that the factory builds.
 */
package oracle.cloud.adapter.onprem.designtime.application;

public enum ApplicationType {
    SOA, OSB;
}
