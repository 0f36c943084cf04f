/*
 * Reads and writes the credit history records (CredOtHistorico) through GenericDao's query and
 * save methods. Lookups return a borrower's or a loan's history with the highest loan number
 * first, or the N most recent grants of one borrower by grant date, or a single record by loan
 * number. Writing copies the fields of a granted credit (CreditoOtorgado) into a new history
 * record that keeps the same id. The methods share no state beyond the inherited DAO, so they can
 * be called in any order.
 */
package net.evdator.application.integration.dao.Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.evdator.application.integration.dao.ICredOtHistoricoDAO;
import net.evdator.application.integration.entity.CredOtHistorico;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.common.gdao.GenericDao;

public class CredOtHistoricoDAO extends GenericDao implements ICredOtHistoricoDAO{
    public CredOtHistoricoDAO(){super("net.evdator.application.integration.entity.CredOtHistorico");}

    /**
     * Returns history rows that match either the borrower's numRenrivan or the loan number. The
     * condition is an OR, so one match is enough. When neither argument is positive, the query is
     * skipped and the empty list built above is returned.
     */
    public List<CredOtHistorico> consultaPrestamosHistorico(Double numPrestamo, Integer numRenrivan){
        List<CredOtHistorico>resultadoSQL = new ArrayList<CredOtHistorico>();
        CredOtHistorico credo= new CredOtHistorico();
        if ((numPrestamo != null && numPrestamo>0) || (numRenrivan != null && numRenrivan>0)){
           String consulta = "";
            // Both values are spliced in as text, and a missing one still appears. For example,
            // numPrestamo 5.0 with a null numRenrivan gives numRenrivan ='null' OR
            // ch.numeroPrestamo=5.0.
            consulta="select  ch from CredOtHistorico ch where ch.derechohabiente.numRenrivan ='"+numRenrivan+"' OR ch.numeroPrestamo="+numPrestamo+" order by ch.numeroPrestamo desc";
            resultadoSQL = super.executeFindQuery(consulta);
            System.out.println("el tamanio"+resultadoSQL.size());
            if (resultadoSQL.size()>0){
                System.out.println("cuando encontro");
                // This loop only logs each loan number; the list goes back unchanged.
                Iterator<CredOtHistorico> it = resultadoSQL.iterator();
                while (it.hasNext()){
                    CredOtHistorico credi = it.next();
                    System.out.println("si trae valor"+credi.getNumeroPrestamo());
                }
            }
        }
        try {
            System.out.println("entro al try"+resultadoSQL);
            return resultadoSQL;
        }catch (Exception e){
            System.out.println("cuando cacho la exepcion"+e);
            System.out.println(e);
            return null;
        }
    }

    /**
     * Returns the newest creditos grants of one borrower, and the result depends on the case. A
     * creditos of zero or less gives an empty list without querying. A borrower with no rows gives
     * null. Otherwise the list holds at most creditos entries.
     */
    public List<CredOtHistorico> consultaUltimosCreditos(Integer numRenrivan ,int creditos){
        List<CredOtHistorico>resultadoSQL = new ArrayList<CredOtHistorico>();
        List<CredOtHistorico>consultaUltimos = new ArrayList<CredOtHistorico>();
        if ((creditos>0)){
            // Sorting by grant date and then by loan number, both descending, puts the latest
            // grant first. On the same date, the higher loan number comes first.
            resultadoSQL = super.executeFindQuery(" SELECT  ent  " +
                    "FROM     CredOtHistorico ent " +
                    "WHERE    ent.derechohabiente.numRenrivan ='"+numRenrivan+"' " +
                    "ORDER BY ent.fechaOtorgamiento DESC, ent.numeroPrestamo DESC");
            System.out.println("-------------------------->"+resultadoSQL);
            if (resultadoSQL.isEmpty()){
                System.out.println("no se encontraron registros en la busqueda. Vacia"+resultadoSQL);
                return null;
            }else {
                Iterator<CredOtHistorico> it = resultadoSQL.iterator();
                int valor = 0;
                // Walks every row but keeps only the first creditos of them. For example, 5 rows
                // with creditos 3 keep the three newest and valor ends at 3, while 2 rows keep
                // both.
                while (it.hasNext()) {
                    CredOtHistorico cred = it.next();
                    if (valor < creditos) {
                        System.out.println("se encontro el registro"+cred.getNumeroPrestamo()+"- el valor");
                        consultaUltimos.add(cred);
                        valor++;
                    }
                }
                System.out.println("se incremento el valor"+valor);
            }
        }
        try {
            System.out.println("cuando entro al try"+consultaUltimos.size());
            return consultaUltimos;
        }catch (Exception e){
            System.out.println("cuando cacho la exepcion"+e);
            System.out.println(e);
            return null;
        }

    }

    /**
     * Saves a history copy of a granted credit that reuses the credit's id, so both records share
     * one key. Whenever save returns, the result is true; a failure inside save propagates
     * instead. A null creditoOtorgado throws NullPointerException at the first getter.
     */
    public boolean guardarCreditoOtorgadoHistorico(CreditoOtorgado creditoOtorgado) {
        boolean resultado=false;
        CredOtHistorico credOtHistorico = new CredOtHistorico();
        credOtHistorico.setIdCredOtHistorico(creditoOtorgado.getIdCreditoOtorgado());
        //ADAPTADORES
        credOtHistorico.setCreditoSol(creditoOtorgado.getCreditoSol());
        credOtHistorico.setDerechohabiente(creditoOtorgado.getDerechohabiente());
        credOtHistorico.setCatOficina(creditoOtorgado.getCatOficina());
        credOtHistorico.setCatAfectacionP(creditoOtorgado.getCatAfectacionP());
        credOtHistorico.setProveedor(creditoOtorgado.getProveedor());
        credOtHistorico.setCatDelegacion(creditoOtorgado.getCatDelegacion());
        credOtHistorico.setSaldo(creditoOtorgado.getSaldo());
        credOtHistorico.setCatUnidadAdmin(creditoOtorgado.getCatUnidadAdmin());
        credOtHistorico.setCatPagaduria(creditoOtorgado.getCatPagaduria());
        //DATOS DEL CREDITO
        credOtHistorico.setCodigoAutorizacion(creditoOtorgado.getCodigoAutorizacion());
        credOtHistorico.setFechaOtorgamiento(creditoOtorgado.getFechaOtorgamiento());
        credOtHistorico.setImporteLiquido(creditoOtorgado.getImporteLiquido());
        credOtHistorico.setNumeroPrestamo(creditoOtorgado.getNumeroPrestamo());
        credOtHistorico.setTasaInteres(creditoOtorgado.getTasaInteres());
        //DESCUENTOS
        credOtHistorico.setQuincenaInicial(creditoOtorgado.getQuincenaInicial());
        credOtHistorico.setQuincenaFinal(creditoOtorgado.getQuincenaFinal());
        credOtHistorico.setAnioInicial(creditoOtorgado.getAnioInicial());
        credOtHistorico.setAnioFinal(creditoOtorgado.getAnioFinal());
        credOtHistorico.setDescuento(creditoOtorgado.getDescuento());
        credOtHistorico.setPlazo(creditoOtorgado.getPlazo());

        // The original capital, interest and VAT amounts are copied as stored, with no
        // recalculation.
        credOtHistorico.setCapitalOriginal(creditoOtorgado.getCapitalOriginal());
        credOtHistorico.setInteresOriginal(creditoOtorgado.getInteresOriginal());
        credOtHistorico.setIvaOriginal(creditoOtorgado.getIvaOriginal());
        credOtHistorico.setTasaIva(creditoOtorgado.getTasaIva());
        credOtHistorico.setAnioFolio(creditoOtorgado.getAnioFolio());

        credOtHistorico.setInteresDiferido(creditoOtorgado.getInteresDiferido());
        credOtHistorico.setPrimaGarantia(creditoOtorgado.getPrimaGarantia());
        credOtHistorico.setPrimaRenovacion(creditoOtorgado.getPrimaRenovacion());
        super.save(credOtHistorico);

        System.out.println("guardar credito otorgado en historico-> "+creditoOtorgado.getIdCreditoOtorgado());
        resultado=true;

        return  resultado;
    }


    /**
     * Returns the first history record with this loan number, or null if there is none. The number
     * passes through longValue(), so a fraction is dropped: 1234.9 is searched as 1234. A null
     * numPrestamo throws NullPointerException before any query runs.
     */
    public CredOtHistorico consultarCreditoOtorgadoHistorico(Double numPrestamo) {
        CredOtHistorico credOtHistorico= null;
        List<CredOtHistorico> resultadoSQL = new ArrayList<CredOtHistorico>();
        String query="SELECT ch FROM CredOtHistorico ch where ch.numeroPrestamo = " + numPrestamo.longValue();

        resultadoSQL=super.executeFindQuery(query);

        if (resultadoSQL.isEmpty()){
            System.out.println("no se encontraron registros en la busqueda. Vacia "+resultadoSQL);
        }else{
            credOtHistorico=resultadoSQL.get(0);
        }
        return credOtHistorico;
    }
}
