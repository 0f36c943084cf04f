/*
 * Every operation goes through invocar. It gets a Call from createCall (endpoint, timeout,
 * operation name in NAMESPACE, headers and attachments), invokes it with positional parameters,
 * rethrows a RemoteException that comes back as the result, and then collects the response
 * attachments. The list-taking operations first split their input into arrays of equal length,
 * where index i of each array belongs to element i. Boolean answers are converted with
 * JavaUtils.convert, and list answers are normalized by lista. A stub needs an endpoint, which the
 * URL constructor sets, before any call.
 */
package net.evdator.siic.tesoreria;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.xml.namespace.QName;

import net.evdator.application.integration.entity.DepositoDeleg;

import org.apache.axis.client.Call;
import org.apache.axis.utils.JavaUtils;

/**
 * JAX-RPC (Apache Axis 1.4, rpc/encoded) stub of TesoreriaService. guardarMontos sends the
 * deposits as parallel arrays (delegacion, entidad, fecha, monto, monto depositado, oficio); the
 * conciliation operations return SOAP-encoded arrays that are handed back as lists. enviarEnteros
 * sends the payroll totals (each a list quincena, ramo, pagaduria, monto, prestamos) as parallel
 * arrays.
 */
public class TesoreriaServiceSoapBindingStub extends org.apache.axis.client.Stub implements TesoreriaService {

    public static final String NAMESPACE = "urn:TesoreriaService";

    public TesoreriaServiceSoapBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        this(service);
        // this(service) runs first and sets the service; the endpoint is then stored where
        // createCall reads it.
        super.cachedEndpoint = endpointURL;
    }

    public TesoreriaServiceSoapBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        // A null service is replaced with a fresh Axis Service, so the stub always has one.
        super.service = service == null ? new org.apache.axis.client.Service() : service;
    }

    private Call createCall(String operacion) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            // Without an endpoint no call is attempted, so a stub built from the service alone
            // fails here on every operation.
            throw new org.apache.axis.NoEndPointException();
        }
        try {
            Call _call = super._createCall();
            _call.setTargetEndpointAddress(super.cachedEndpoint);
            // A timeout is set only when one was configured on the stub; otherwise the Call keeps
            // its own.
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            _call.setOperationName(new QName(NAMESPACE, operacion));
            setRequestHeaders(_call);
            setAttachments(_call);
            return _call;
        } catch (javax.xml.rpc.ServiceException e) {
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", e);
        }
    }

    private Object invocar(String operacion, Object[] parametros) throws java.rmi.RemoteException {
        Call _call = createCall(operacion);
        Object _resp = _call.invoke(parametros);
        // Axis can hand back a fault as the invoke result instead of throwing it, so it is
        // rethrown here before the response is used.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException) _resp;
        }
        extractAttachments(_call);
        return _resp;
    }

    public boolean guardarMontos(List<DepositoDeleg> vecDepositos) throws java.rmi.RemoteException {
        int n = vecDepositos.size();
        Integer[] delegaciones = new Integer[n];
        String[] entidades = new String[n];
        Calendar[] fechas = new Calendar[n];
        Double[] montos = new Double[n];
        Double[] montosDepositados = new Double[n];
        Integer[] oficios = new Integer[n];
        for (int i = 0; i < n; i++) {
            DepositoDeleg deposito = vecDepositos.get(i);
            // A deposit without a delegation or its id leaves null at i in both delegaciones and
            // entidades, so the arrays stay aligned.
            if (deposito.getCatDelegacion() != null && deposito.getCatDelegacion().getId() != null) {
                delegaciones[i] = deposito.getCatDelegacion().getId().getIdCatDelegacion();
                entidades[i] = deposito.getCatDelegacion().getId().getIdCatEntidadFed();
            }
            if (deposito.getFecha() != null) {
                // Each date is copied into its own Calendar in the default time zone; a null date
                // stays null at its index.
                fechas[i] = Calendar.getInstance();
                fechas[i].setTime(deposito.getFecha());
            }
            montos[i] = deposito.getMonto();
            montosDepositados[i] = deposito.getMontoDepositado();
            oficios[i] = deposito.getOficio();
        }
        Object _resp = invocar("guardarMontos", new Object[] { delegaciones, entidades, fechas, montos, montosDepositados, oficios });
        return ((Boolean) JavaUtils.convert(_resp, boolean.class)).booleanValue();
    }

    public boolean enviarEnteros(List<Object> enteros) throws java.rmi.RemoteException {
        int n = enteros.size();
        Integer[] quincenas = new Integer[n];
        Integer[] ramos = new Integer[n];
        String[] pagadurias = new String[n];
        Double[] montos = new Double[n];
        Integer[] prestamos = new Integer[n];
        for (int i = 0; i < n; i++) {
            // Each element must be a List of at least five values in the order quincena, ramo,
            // pagaduria, monto, prestamos. The numbers may be any Number subtype, but a null
            // number throws NullPointerException and an element that is not a List throws
            // ClassCastException.
            List<?> entero = (List<?>) enteros.get(i);
            quincenas[i] = ((Number) entero.get(0)).intValue();
            ramos[i] = ((Number) entero.get(1)).intValue();
            pagadurias[i] = String.valueOf(entero.get(2));
            montos[i] = ((Number) entero.get(3)).doubleValue();
            prestamos[i] = ((Number) entero.get(4)).intValue();
        }
        Object _resp = invocar("enviarEnteros", new Object[] { quincenas, ramos, pagadurias, montos, prestamos });
        return ((Boolean) JavaUtils.convert(_resp, boolean.class)).booleanValue();
    }

    public List<Object> getConciliacionGlobal(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) throws java.rmi.RemoteException, Exception {
        // quincena and ano are boxed so they fit the Object[] of parameters.
        return lista(invocar("getConciliacionGlobal", new Object[] { idCatPagaduria, idCatRamo, Integer.valueOf(quincena), Integer.valueOf(ano) }));
    }

    public List<Object> getConciliacionAcreditado(Integer idCatPagaduria, Integer idCatRamo, int quincena, int ano) throws java.rmi.RemoteException, Exception {
        return lista(invocar("getConciliacionAcreditado", new Object[] { idCatPagaduria, idCatRamo, Integer.valueOf(quincena), Integer.valueOf(ano) }));
    }

    private static List<Object> lista(Object _resp) {
        List<Object> resultado = new ArrayList<Object>();
        // The answer may come back as an array, a collection or a single value. Arrays and
        // collections are copied element by element, a single value becomes a one-element list and
        // null becomes an empty list, so callers always get a new ArrayList.
        if (_resp instanceof Object[]) {
            resultado.addAll(Arrays.asList((Object[]) _resp));
        } else if (_resp instanceof java.util.Collection) {
            resultado.addAll((java.util.Collection<?>) _resp);
        } else if (_resp != null) {
            resultado.add(_resp);
        }
        return resultado;
    }
}
