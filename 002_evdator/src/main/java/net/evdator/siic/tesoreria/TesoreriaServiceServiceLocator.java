/*
 * Axis locator that builds TesoreriaService stubs bound to an endpoint address. The address is
 * resolved once per locator in a field initializer, and setTesoreriaServiceEndpointAddress can
 * replace it before getTesoreriaService is called. The no-argument getTesoreriaService parses the
 * address as a URL and hands it to the overload, which creates the SOAP binding stub with this
 * locator as its service.
 */
package net.evdator.siic.tesoreria;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * JAX-RPC (Apache Axis 1.4) locator of the treasury web service. The address comes from the
 * system property tesoreria.endpoint, else from the key tesoreria.endpoint of /config.properties,
 * else DEFAULT_ADDRESS.
 */
public class TesoreriaServiceServiceLocator extends org.apache.axis.client.Service implements TesoreriaServiceService {

    public static final String ENDPOINT_KEY = "tesoreria.endpoint";
    public static final String DEFAULT_ADDRESS = "http://localhost:8089/axis/services/TesoreriaService";

    /**
     * The initializer runs for every new locator, so a changed system property takes effect on
     * locators made afterwards.
     */
    private String TesoreriaService_address = direccionConfigurada();

    public TesoreriaServiceServiceLocator() {
    }

    private static String direccionConfigurada() {
        String direccion = System.getProperty(ENDPOINT_KEY);
        // An empty system property counts as unset and falls through to the file.
        if (direccion != null && direccion.length() > 0) {
            return direccion;
        }
        InputStream is = TesoreriaServiceServiceLocator.class.getResourceAsStream("/config.properties");
        if (is != null) {
            try {
                Properties prop = new Properties();
                prop.load(is);
                direccion = prop.getProperty(ENDPOINT_KEY);
            } catch (IOException e) {
                // A read failure falls back to DEFAULT_ADDRESS, as a missing or empty key does.
                direccion = null;
            } finally {
                // A failure while closing the stream is ignored, so it cannot discard an address
                // already read.
                try { is.close(); } catch (IOException e) { /* NO OP */ }
            }
        }
        return direccion == null || direccion.length() == 0 ? DEFAULT_ADDRESS : direccion;
    }

    public String getTesoreriaServiceAddress() {
        return TesoreriaService_address;
    }

    public void setTesoreriaServiceEndpointAddress(String address) {
        TesoreriaService_address = address;
    }

    public TesoreriaService getTesoreriaService() throws javax.xml.rpc.ServiceException {
        java.net.URL endpoint;
        try {
            endpoint = new java.net.URL(TesoreriaService_address);
        } catch (java.net.MalformedURLException e) {
            // A malformed address is only reported here, as a ServiceException, not when it is
            // set.
            throw new javax.xml.rpc.ServiceException(e);
        }
        return getTesoreriaService(endpoint);
    }

    public TesoreriaService getTesoreriaService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException {
        try {
            return new TesoreriaServiceSoapBindingStub(portAddress, this);
        } catch (org.apache.axis.AxisFault e) {
            throw new javax.xml.rpc.ServiceException(e);
        }
    }
}
