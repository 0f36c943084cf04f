/*
 * Models one fortnight of a loan schedule and builds whole schedules from discount orders. Each
 * instance carries a year, a fortnight number, the discount order in force and the summed
 * payments. equals and hashCode use only year and fortnight, which lets quincenasPrestamo test for
 * the next order's start with a throwaway instance. The two calcular methods count fortnights
 * between the first order's start and the last order's end, using 12 per year for pensioners and
 * 24 otherwise. quincenasPrestamo walks forward fortnight by fortnight, attaches orders, pulls
 * matching payments out of the caller's list and returns the entries keyed by position from 0.
 */
package net.evdator.application.vo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.evdator.application.integration.entity.OrdenDescuento;

public class QuincenaPrestamo {

    public Integer anio;
    public Integer numQuincena;
    /**
     * Starts at 0.0 and only grows as matching payments are added in quincenasPrestamo.
     */
    public double montoPago;
    /**
     * Left null in the single-order path for positions past the order's span.
     */
    public OrdenDescuento ordenDescuento;

    /**
     * Ignores montoPago and ordenDescuento, so two entries for the same year and fortnight are
     * equal whatever else they hold.
     */
    public boolean equals(Object obj) {
        if (obj instanceof QuincenaPrestamo) {
            QuincenaPrestamo quincena = (QuincenaPrestamo) obj;
            return anio.equals(quincena.anio) && numQuincena.equals(quincena.numQuincena);
        } else {
            return false;
        }
    }

    /**
     * Hashes the sum of year and fortnight; objects that are equal agree on both fields and
     * therefore on the sum.
     */
    public int hashCode() {
        return (Integer.valueOf(anio + numQuincena)).hashCode();
    }    
    
    /**
     * Example with 24 per year: first order starts in fortnight 20 of year A, last ends in
     * fortnight 5 of year A+2; difanios is 2, and since 20 > 5 the result is 1*24 + (24-20) + 5 =
     * 33. Within one year, fortnight 3 to fortnight 10 gives 7.
     */
    public static int calcularQuincenasPrestamo(OrdenDescuento primerOrden, OrdenDescuento ultimaOrden, boolean isPensionado) {
        int numQuincenas = (isPensionado) ? 12 : 24;
        // Obtiene el año
        if (ultimaOrden.getAnioFin().compareTo(primerOrden.getAnioInicio()) > 0) {
            int difanios = ultimaOrden.getAnioFin() - primerOrden.getAnioInicio();
            // Si quincena primer oden > quincena ultima orden, resta un año mas
            if (primerOrden.getQuincenaIni() > ultimaOrden.getQuincenaFin()) {
                return (difanios - 1) * numQuincenas + (numQuincenas - primerOrden.getQuincenaIni()) + ultimaOrden.getQuincenaFin();
            }
            return (difanios * numQuincenas) + (ultimaOrden.getQuincenaFin() - primerOrden.getQuincenaIni());
        } else {
            return ultimaOrden.getQuincenaFin() - primerOrden.getQuincenaIni();
        }
    } 
    
        /**
         * Same computation as calcularQuincenasPrestamo, step for step.
         */
        public static int calcularQuincenasHastaActual(OrdenDescuento primerOrden, OrdenDescuento ultimaOrden, boolean isPensionado) {
        int numQuincenas = (isPensionado) ? 12 : 24;
        // Obtiene el año
        if (ultimaOrden.getAnioFin().compareTo(primerOrden.getAnioInicio()) > 0) {
            int difanios = ultimaOrden.getAnioFin() - primerOrden.getAnioInicio();
            // Si quincena primer oden > quincena ultima orden, resta un año mas
            if (primerOrden.getQuincenaIni() > ultimaOrden.getQuincenaFin()) {
                return (difanios - 1) * numQuincenas + (numQuincenas - primerOrden.getQuincenaIni()) + ultimaOrden.getQuincenaFin();
            }
            return (difanios * numQuincenas) + (ultimaOrden.getQuincenaFin() - primerOrden.getQuincenaIni());
        } else {
            return ultimaOrden.getQuincenaFin() - primerOrden.getQuincenaIni();
        }
    }       

    /**
     * Mutates pagos: every matched payment is removed, so each payment is counted once across the
     * whole run and the caller sees a shorter list afterwards; a null pagos leaves every montoPago
     * at 0.0.
     */
    public static Map<Integer,QuincenaPrestamo> quincenasPrestamo(
            List<OrdenDescuento> ordenesDescuento,
            List<PagoPrestamoDAOVO> pagos,
            boolean isPensionado, 
            int numQuincenas) {
        int numQuincenasAnio = (isPensionado) ? 12 : 24;
        Map<Integer,QuincenaPrestamo> quincenas = new HashMap<Integer,QuincenaPrestamo>();
        if (ordenesDescuento.size() == 1){
            OrdenDescuento od = ordenesDescuento.get(0);
            
            // Inicia quincena y año del vector OrdenDescuento
            int anio = od.getAnioInicio();
            int quincena = od.getQuincenaIni();
            
            int quincenaFinal = od.getQuincenaFin();
            int anioFinal = od.getAnioFin();
            //Resta las quincenas inicial y final del vector OrdenDescuento
            int quincenaOD = quincenaFinal - quincena;
            int anioOD = anioFinal - anio;
            // Obtiene el número de quicenas considerando el número de los años
            if (anioOD > 0) {
                // Span in positions from the order's start; e.g. with 24 per year, fortnight 22 of
                // year A to fortnight 3 of year A+1 gives 1*24 + (3-22) = 5, so positions 0 to 5
                // (fortnights 22, 23, 24, 1, 2, 3) get the order.
                anioOD = anioOD * numQuincenasAnio + quincenaOD;
            } else if (anioOD == 0) {
                anioOD = quincenaOD;
            }
            // This path builds numQuincenas entries whatever the order's span.
            for (int i = 0; i < numQuincenas; i++) {
                QuincenaPrestamo quincenaVO = new QuincenaPrestamo();
                quincenaVO.anio = anio;
                quincenaVO.numQuincena = quincena;
                if (i <= anioOD) {
                    quincenaVO.ordenDescuento = od;
                } else {
                    quincenaVO.ordenDescuento = null;
                }
                if (pagos != null) {
                    PagoPrestamoDAOVO pago = new PagoPrestamoDAOVO();
                    pago.setAnioIndividual(anio);
                    pago.setQuincenaIndividual(quincena);
                    int index = 0;
                    // Suma los pagos de la quincena y los quita de la lista para acortar la siguiente busqueda
                    while ((index = pagos.indexOf(pago)) != -1) {
                        pago = pagos.get(index);
                        pagos.remove(index);
                        // Suma los montos de las quincenas
                        quincenaVO.montoPago += pago.getPrestamo().getMonto();
                    }
                }
                // Almacena por número de quincena
                quincenas.put(i, quincenaVO);
                // Rolls the fortnight over at the yearly count: with 24 per year, fortnight 24 is
                // followed by fortnight 1 of the next year.
                if ((quincena + 1) > numQuincenasAnio){
                    quincena = 1;
                    anio++;
                } else {
                    quincena++;
                }
            }
        } else {
            int indexOrdenDescuento = 0;
            int quincena = 0;
            int anio = 0;
            int quincenaFinal = ordenesDescuento.get(ordenesDescuento.size()-1).getQuincenaFin();
            int anioFinal = ordenesDescuento.get(ordenesDescuento.size()-1).getAnioFin();
            int quincenaInicio = ordenesDescuento.get(0).getQuincenaIni();
            int anioInicio = ordenesDescuento.get(0).getAnioInicio();
            int quincenaOD = quincenaFinal-quincenaInicio;
            int anioOD = anioFinal-anioInicio;
            // Obtiene el número de quicenas considerando el número de los años
            if (anioOD > 0) {
                anioOD = anioOD * numQuincenasAnio + quincenaOD;
            } else if (anioOD == 0) {
                anioOD = quincenaOD;
            }
            // Caps the walk at the span from first start to last end; with a span of 5 and 10
            // requested, only positions 0 to 4 are built.
            if (anioOD < numQuincenas) {
                numQuincenas = anioOD;
            }
            for (int i = 0; i < numQuincenas; i++) {
                OrdenDescuento od = ordenesDescuento.get(indexOrdenDescuento);
                // Inicia quincena y año del vector OrdenDescuento
                if (i == 0) {
                    quincena = od.getQuincenaIni();
                    anio = od.getAnioInicio();
                }                
                QuincenaPrestamo quincenaVO = new QuincenaPrestamo();
                quincenaVO.anio = anio;
                quincenaVO.numQuincena = quincena;
                // Cambia a la siguiente orden cuando se alcanza su quincena de inicio
                if (indexOrdenDescuento < (ordenesDescuento.size()-1)){
                    OrdenDescuento od2 = ordenesDescuento.get(indexOrdenDescuento + 1);
                    QuincenaPrestamo quincenaVO2 = new QuincenaPrestamo();
                    quincenaVO2.anio = od2.getAnioInicio();
                    quincenaVO2.numQuincena = od2.getQuincenaIni();
                    if (quincenaVO.equals(quincenaVO2)){
                        od = od2;
                        indexOrdenDescuento++;                    
                    }
                }
                quincenaVO.ordenDescuento = od;
                if (pagos != null) {
                    PagoPrestamoDAOVO pago = new PagoPrestamoDAOVO();
                    pago.setAnioIndividual(anio);
                    pago.setQuincenaIndividual(quincena);
                    int index = 0;
                    while ((index = pagos.indexOf(pago)) != -1) {
                        pago = pagos.get(index);
                        pagos.remove(index);
                        // Suma los montos de las quincenas
                        quincenaVO.montoPago += pago.getPrestamo().getMonto();
                    }
                }    
                // Almacena por número de quincena
                quincenas.put(i, quincenaVO);
                if ((quincena + 1) > numQuincenasAnio) {
                    quincena = 1;
                    anio++;
                } else {
                    quincena++;
                }                
            }                
        }
        return quincenas;
    }
}
