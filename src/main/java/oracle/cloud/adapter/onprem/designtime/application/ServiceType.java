/*
 * Names the two endpoint service kinds, SOAP and REST.
 */
package oracle.cloud.adapter.onprem.designtime.application;

public enum ServiceType {
    SOAP, REST;
}
