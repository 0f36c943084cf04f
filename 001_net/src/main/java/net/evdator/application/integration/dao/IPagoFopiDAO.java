/*
 * Declares operations on PasoFopi records and, unlike the other DAO interfaces here, does not
 * extend IGenericDao. Lookups return an array or a BigDecimal, and the treasury save and URL query
 * return Strings.
 */
package net.evdator.application.integration.dao;

import java.math.BigDecimal;

import net.evdator.application.integration.entity.PasoFopi;

public interface IPagoFopiDAO {
   
    public PasoFopi[] findByExamplePasoFopi(PasoFopi pasoFopi);
    
    public boolean updatePasoFopi(PasoFopi pasoFopi);
    
    public boolean savePasoFopi(PasoFopi pasoFopi);
    
    /**
     * All four filters, including both dates, are Strings, so the date format must match what the
     * implementation expects.
     */
    public BigDecimal findByDate(String fechaInicial, String fechaFinal, String renrivan, String pagaduria);
    
    public String guardarFOPITesoreria(PasoFopi pasoFopi);
    
    public String consultarURLFormatoFOPI(String nombreArchivo);

}
