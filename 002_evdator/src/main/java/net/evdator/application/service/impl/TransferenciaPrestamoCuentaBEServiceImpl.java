/*
 * Reassigns granted loans (CreditoOtorgado) to another RENRIVAN holder or to an institutional
 * account kept for fraudulent loans, and lists loans, accounts and fraud records. There are two
 * transfer paths. transferirDatosPrestamo works from a TransferenciaPrestamoVO and writes an audit
 * row through insertaBitacora before each update. transferirPrestamos works from
 * PrestamoTransferenciaVO rows: it checks the destination holder or resolves or generates an
 * account, then updates each credit and stores a history or fraud record. Account numbers are a
 * configured prefix plus a Formatter pattern read from /config.properties, and unformat parses
 * them back. Lookups use query-by-example probes that carry only a loan number and/or a RENRIVAN
 * number.
 */
package net.evdator.application.service.impl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.exception.SiicException;
import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.dao.ICatalogoModulosDAO;
import net.evdator.application.integration.dao.ICatalogoOperacionDAO;
import net.evdator.application.integration.dao.ICredOtHistoricoDAO;
import net.evdator.application.integration.dao.ICreditoOtorgadoDAO;
import net.evdator.application.integration.dao.ICuentaInstitucionalDAO;
import net.evdator.application.integration.dao.IDerechohabienteDAO;
import net.evdator.application.integration.dao.IEstatusPrestamoDAO;
import net.evdator.application.integration.dao.IHistoricoCreditoDAO;
import net.evdator.application.integration.dao.IPrestamoFraudulentoDAO;
import net.evdator.application.integration.dao.IPrestamosHistoricosDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.application.integration.entity.CreditoOtorgado;
import net.evdator.application.integration.entity.CuentaRenrivan;
import net.evdator.application.integration.entity.Derechohabiente;
import net.evdator.application.integration.entity.EstatusPrestamo;
import net.evdator.application.integration.entity.HistorialCred;
import net.evdator.application.integration.entity.PrestamoFraude;
import net.evdator.application.service.TransferenciaPrestamoCuentaBEService;
import net.evdator.application.vo.PrestamoTransferenciaVO;
import net.evdator.application.vo.TransferenciaPrestamoVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Moves granted loans between RENRIVAN numbers or onto institutional accounts for fraudulent loans,
 * and formats and parses those account numbers from configuration.
 */
public class TransferenciaPrestamoCuentaBEServiceImpl implements TransferenciaPrestamoCuentaBEService {

    /**
     * Source of institutional accounts: findAll for listing, generateNextCuentaRenrivan for a new
     * account, and findByExample to resolve an existing one. There is no setter for it, so only
     * field injection sets it.
     */
    @Autowired
    @Qualifier("iCuentaInstitucionalDAO")
    private ICuentaInstitucionalDAO cuentaInstitucionalDAO;
    /**
     * Used for probe lookups by loan number and holder. It updates credits through
     * updateCreditoOtorgado in transferirDatosPrestamo and through update in transferirPrestamos.
     */
    @Autowired
    @Qualifier("iCreditoOtorgadoDAO")
    private ICreditoOtorgadoDAO creditoOtorgadoDAO;
    /**
     * Lists fraud records and RENRIVAN accounts, receives loan numbers in transferirDatosPrestamo
     * and stores PrestamoFraude rows in transferirPrestamos.
     */
    @Autowired
    @Qualifier("iPrestamoFraudulentoDAO")
    private IPrestamoFraudulentoDAO prestamoFraudulentoDAO;
    /**
     * Only used to confirm that the destination RENRIVAN holder exists before a non-fraud
     * transfer.
     */
    @Autowired
    @Qualifier("iDerechohabienteDAO")
    private IDerechohabienteDAO derechohabienteDAO;
    /**
     * Supplies the historic credit rows that findByExample appends after the current ones.
     */
    @Autowired
    @Qualifier("iCredOtHistoricoDAO")
    private ICredOtHistoricoDAO credOtHistoricoDAO;
    /**
     * Stores HistorialCred rows: save in transferirDatosPrestamo, merge in transferirPrestamos.
     */
    @Autowired
    @Qualifier("iPrestamosHistoricosDAO")
    private IPrestamosHistoricosDAO prestamosHistoricosDAO;
    @Autowired
    @Qualifier("iHistoricoCreditoDAO")
    private IHistoricoCreditoDAO historicoCreditoDAO;
    /**
     * Receives the audit rows built by insertaBitacora.
     */
    @Autowired
    @Qualifier("iBitacoraDAO")
    private IBitacoraDAO iBitacoraDAO;
    /**
     * Resolves the "RECUPERACION" module row that every audit entry points to.
     */
    @Autowired
    @Qualifier("iCatalogoModulosDAO")
    private ICatalogoModulosDAO iCatalogoModulosDAO;
    /**
     * Resolves the operation row by its description text. There is no setter for it, so only field
     * injection sets it.
     */
    @Autowired
    @Qualifier("catalogoOperacionDAO")
    private ICatalogoOperacionDAO iCatalogoOperacionDAO;
    /**
     * Supplies all status rows of a credit, from which buscarCuentasRENRIVAN picks the latest.
     */
    @Autowired
    @Qualifier("iEstatusPrestamoDAO")
    private IEstatusPrestamoDAO iEstatusPrestamoDAO;

    /**
     * These setters overwrite the field-injected DAOs with whatever is passed, null included.
     */
    public void setICatalogoModulosDAO(ICatalogoModulosDAO catalogoModulosDAO) {
        this.iCatalogoModulosDAO = catalogoModulosDAO;
    }

    public void setIBitacoraDAO(IBitacoraDAO bitacoraDAO) {
        this.iBitacoraDAO = bitacoraDAO;
    }

    public void setPrestamosHistoricosDAO(IPrestamosHistoricosDAO prestamosHistoricosDAO) {
        this.prestamosHistoricosDAO = prestamosHistoricosDAO;
    }

    public void setHistoricoCreditoDAO(IHistoricoCreditoDAO historicoCreditoDAO) {
        this.historicoCreditoDAO = historicoCreditoDAO;
    }

    public void setCreditoOtorgadoDAO(ICreditoOtorgadoDAO creditoOtorgadoDAO) {
        this.creditoOtorgadoDAO = creditoOtorgadoDAO;
    }

    public void setPrestamoFraudulentoDAO(IPrestamoFraudulentoDAO prestamoFraudulentoDAO) {
        this.prestamoFraudulentoDAO = prestamoFraudulentoDAO;
    }

    public void setDerechohabienteDAO(IDerechohabienteDAO derechohabienteDAO) {
        this.derechohabienteDAO = derechohabienteDAO;
    }

    public void setCredOtHistoricoDAO(ICredOtHistoricoDAO credOtHistoricoDAO) {
        this.credOtHistoricoDAO = credOtHistoricoDAO;
    }

    public void setIEstatusPrestamoDAO(IEstatusPrestamoDAO iEstatusPrestamoDAO) {
        this.iEstatusPrestamoDAO = iEstatusPrestamoDAO;
    }


    /**
     * Returns the DAO's list directly, with no filtering here.
     */
    @Override
    public List<PrestamoFraude> findAllPrestamoFraude() {
        List<PrestamoFraude> listaFraude = prestamoFraudulentoDAO.findAllPrestamoFraude();
        return listaFraude;
    }

    @Override
    public List<CreditoOtorgado> findByExample(Integer numRenrivan) {
        // Current credits come first, then historic ones. If there are no current credits, error
        // 2098 is raised even when history exists: 0 current and 3 historic rows still throw.
        List<CreditoOtorgado> listaGral = new ArrayList<CreditoOtorgado>();
        List<CreditoOtorgado> listaCredOtorg = creditoOtorgadoDAO.consultaCreditosVigentes(numRenrivan);
        // The history query runs before the emptiness check, so it is issued even when the method
        // then throws.
        List<CreditoOtorgado> listaCredHist = credOtHistoricoDAO.findByProperty("derechohabiente.numRenrivan", numRenrivan);

        if (!listaCredOtorg.isEmpty()) {
            for (CreditoOtorgado listaOtorgado : listaCredOtorg) {
                listaGral.add(listaOtorgado);
            }
            // The historic rows are CredOtHistorico, listed as they are after the current credits.
            if (!listaCredHist.isEmpty()) {
                listaGral.addAll(listaCredHist);
            }
        } else {
            throw ExceptionFactory.getInstance().createException(2098);
        }
        return listaGral;
    }

    @Override
    public List<PrestamoTransferenciaVO> buscarCuentasRENRIVAN(Integer numRenrivan) {
        // The result is built from one probe whose holder carries only numRenrivan. No match gives
        // an empty list rather than an exception.
        PrestamoTransferenciaVO prestamo = new PrestamoTransferenciaVO();
        Derechohabiente derechohabiente = new Derechohabiente();
        derechohabiente.setNumRenrivan(numRenrivan);
        CreditoOtorgado credito = new CreditoOtorgado();
        credito.setDerechohabiente(derechohabiente);
        List<CreditoOtorgado> listaCredOtorg = creditoOtorgadoDAO.findByExample(credito);
        Log.info("otorgamiento: " + listaCredOtorg.size());
        List<PrestamoTransferenciaVO> listaCuentas = new ArrayList<PrestamoTransferenciaVO>();
        EstatusPrestamo estatus = new EstatusPrestamo();
        if (listaCredOtorg.size() > 0) {
            for (CreditoOtorgado creditoOtorgado : listaCredOtorg) {
                prestamo = new PrestamoTransferenciaVO();
                prestamo.setNumRenrivan(numRenrivan);
                prestamo.setNumPrestamo(creditoOtorgado.getNumeroPrestamo());
                // longValue drops the fractional part, so 12345.0 becomes "12345".
                // transferirPrestamos parses this string back with Double.parseDouble.
                prestamo.setNumPrestamoStr("" + creditoOtorgado.getNumeroPrestamo().longValue());
                prestamo.setTipo(creditoOtorgado.getCreditoSol().getCatTipoPrestamo().getIdCatTipoPrestamo());
                prestamo.setDescripcionTipo(creditoOtorgado.getCreditoSol().getCatTipoPrestamo().getDescripcion());
                prestamo.setFechaEmision(creditoOtorgado.getCreditoSol().getFechaSolicitud());
                prestamo.setFechaSaldoReal(creditoOtorgado.getSaldo().getFechaReal());
                prestamo.setRFC(creditoOtorgado.getDerechohabiente().getRfc());
                prestamo.setNombre(creditoOtorgado.getDerechohabiente().getNombre() + " " + creditoOtorgado.getDerechohabiente().getPrimerApellido() + " " + creditoOtorgado.getDerechohabiente().getSegundoApellido());

                prestamo.setId(creditoOtorgado.getIdCreditoOtorgado());
                // Marks the row as coming from a current credit, not from history.
                prestamo.setHistorico(false);

                // Obtiene el estatus mas reciente del prestamo
                List<EstatusPrestamo> estatusPrestamoList = iEstatusPrestamoDAO.findByIdCreditoOtorgado(creditoOtorgado.getIdCreditoOtorgado());
                // With no status rows, the description, status id and status date stay unset on
                // the row.
                if (estatusPrestamoList != null && estatusPrestamoList.size() > 0) {
                    estatus = estatusPrestamoList.get(0);
                    for (int i = 0; i < estatusPrestamoList.size(); i++) {
                        // A strict greater-than keeps the earliest-listed row on ties. With dates
                        // D1, D3, D2 and D3 the latest, the loop ends on D3.
                        if (estatusPrestamoList.get(i).getFechaEstatus().getTime() > estatus.getFechaEstatus().getTime()) {
                            estatus = estatusPrestamoList.get(i);
                        }
                    }
                    prestamo.setDescripcionEstatus(estatus.getCatEstatusPres().getDescripcionEstatus());
                    prestamo.setEstatusPrestamo(estatus.getIdEstatusPrestamo());
                    prestamo.setFechaEstatus(estatus.getFechaEstatus());
                }

                listaCuentas.add(prestamo);
                Log.info("numprestamo: " + prestamo.getNumPrestamo());
            }
        }
        return listaCuentas;
    }

    @Override
    public List<CuentaRenrivan> buscarCuentasFraude() {
        return this.cuentaInstitucionalDAO.findAll();
    }

    /**
     * A tipoCuenta of 1 moves each matched credit to num_renrivan_destino and stores a history row.
     * A tipoCuenta of 0 clears the holder and passes the loan number to prestamoFraudulentoDAO. An
     * empty list raises 2088, and a loan number with no credit raises 2098. The returned flag is
     * overwritten as credits are handled, not combined across them.
     */
    @Override
    public boolean transferirDatosPrestamo(TransferenciaPrestamoVO transferenciaPrestamoVO) throws SiicException {
        // The return value is banderaGuarda, which stays false unless the history save or the
        // fraud DAO call for some credit sets it.
        Double numPrestamo = 0.0;
        boolean banderaActualizaRenrivan = false;
        boolean banderaGuarda = false;
        boolean banderaBitacora = false;
        String nomCatalogo = null;
        String setOpRealizada = null;
        Integer IdTablaAfectada = 0;
        // One Derechohabiente instance is reused for every credit in the tipoCuenta 1 branch, so
        // all updated credits point to the same object holding only the destination number.
        Derechohabiente derechohabiente = new Derechohabiente();
        HistorialCred historialCred = new HistorialCred();
        Date dateActual = new Date();
        // A single probe is reused. Each pass overwrites only its loan number before the lookup.
        CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
        List<CreditoOtorgado> obtieneRenrivanCredOtorg = transferenciaPrestamoVO.getListPrestamo();
        System.out.println("Lista>>>obtieneRenrivanCredOtorg" + transferenciaPrestamoVO.getListPrestamo());

        if (!obtieneRenrivanCredOtorg.isEmpty()) {
            for (CreditoOtorgado obtieneRenrivan : obtieneRenrivanCredOtorg) {
                numPrestamo = obtieneRenrivan.getNumeroPrestamo();
                creditoOtorgado.setNumeroPrestamo(numPrestamo);
                // The lookup is by loan number alone; the holder is not part of the probe here.
                List<CreditoOtorgado> obtieneCredOtorg = creditoOtorgadoDAO.findByExample(creditoOtorgado);
                if (!obtieneCredOtorg.isEmpty()) {
                    for (CreditoOtorgado obtieneOtorg : obtieneCredOtorg) {
                        if (transferenciaPrestamoVO.getTipoCuenta() == 1) {

                            derechohabiente.setNumRenrivan(transferenciaPrestamoVO.getNum_renrivan_destino());
                            obtieneOtorg.setDerechohabiente(derechohabiente);
                            nomCatalogo = "Credito_Otorgado";
                            setOpRealizada = "Actualiza numero renrivan";
                            IdTablaAfectada = obtieneOtorg.getIdCreditoOtorgado();
                            // insertaBitacora either returns true or throws, so the update runs
                            // whenever the audit row was written.
                            banderaBitacora = insertaBitacora(nomCatalogo, setOpRealizada, IdTablaAfectada);

                            if (banderaBitacora) {
                                try {
                                    // Any exception from the update is rethrown as error 101 with
                                    // the cause attached.
                                    banderaActualizaRenrivan = creditoOtorgadoDAO.updateCreditoOtorgado(obtieneOtorg);
                                } catch (Exception e) {
                                    throw ExceptionFactory.getInstance().createException(101, e);
                                }
                            }

                            // History is written only when the DAO reports the update as done.
                            // banderaActualizaRenrivan keeps its value from the previous credit if
                            // this one was not updated.
                            if (banderaActualizaRenrivan) {

//Llenado de variables para objeto HitorialCred
                                historialCred = new HistorialCred();
                                historialCred.setCreditoOtorgado(obtieneOtorg);
                                derechohabiente.setNumRenrivan(transferenciaPrestamoVO.getNum_renrivan_destino());
                                historialCred.setDerechohabienteByNumRenrivanDestino(derechohabiente);
                                // The origin comes from the VO's num_renrivan_origen, not from the
                                // holder the credit had before this method changed it.
                                Derechohabiente derechohabienteOrigen = new Derechohabiente();
                                derechohabienteOrigen.setNumRenrivan(transferenciaPrestamoVO.getNum_renrivan_origen());
                                historialCred.setDerechohabienteByNumRenrivanOrigen(derechohabienteOrigen);
                                historialCred.setFecha(dateActual);

                                try {
                                    nomCatalogo = "Historica Prestamo";
                                    setOpRealizada = "Actualiza numero renrivan";
                                    IdTablaAfectada = obtieneOtorg.getIdCreditoOtorgado();
                                    banderaBitacora = insertaBitacora(nomCatalogo, setOpRealizada, IdTablaAfectada);

                                    if (banderaBitacora) {
                                        // The flag is set before the save. A failure in the audit
                                        // write or in the save is rethrown as error 100.
                                        banderaGuarda = true;
                                        prestamosHistoricosDAO.save(historialCred);
                                    }

                                } catch (Exception e) {
                                    banderaGuarda = false;
                                    throw ExceptionFactory.getInstance().createException(100, e);
                                }
                            }

                        }

                        // This is a separate if, not an else. With a tipoCuenta other than 0 or 1,
                        // no branch runs for that credit and the flag keeps its previous value.
                        if (transferenciaPrestamoVO.getTipoCuenta() == 0) {
                            nomCatalogo = "Credito_Otorgado";
                            setOpRealizada = "Guarda en Base de Datos";
                            // No table id is recorded for this audit row; 0 is stored.
                            IdTablaAfectada = 0;
                            banderaBitacora = insertaBitacora(nomCatalogo, setOpRealizada, IdTablaAfectada);

                            if (banderaBitacora) {
                                try {

                                    // The credit is passed exactly as loaded; this method changes
                                    // none of its fields before the call.
                                    banderaActualizaRenrivan = creditoOtorgadoDAO.updateCreditoOtorgado(obtieneOtorg);
                                } catch (Exception e) {
                                    throw ExceptionFactory.getInstance().createException(101, e);
                                }
                            }

                            if (banderaActualizaRenrivan) {
                                // The fraud DAO gets only the loan number, and its boolean becomes
                                // the method's result.
                                numPrestamo = obtieneOtorg.getNumeroPrestamo();
                                banderaGuarda = prestamoFraudulentoDAO.transferirDatosPrestamo(numPrestamo);
                            }
                        }
                    }
                } else {
                    // Raised as soon as one listed loan number has no credit. Credits from earlier
                    // loan numbers in the list were already handled.
                    throw ExceptionFactory.getInstance().createException(2098);
                }
            }

        } else {
            // Raised before any lookup when the VO carries an empty list.
            throw ExceptionFactory.getInstance().createException(2088);
        }

        return banderaGuarda;

    }

    /**
     * Builds one audit row for the given table name, operation text and affected id, and stores it
     * with merge. It returns true on success and throws error 100 on failure, so it never returns
     * false.
     */
    public boolean insertaBitacora(String nomCatalogo, String setOpRealizada, Integer IdTablaAfectada) {
        boolean banderaBitacora = true;
        Bitacora bitacora = new Bitacora();
        CatModulo catModulo = new CatModulo();
        CatOperacion catOperacion = new CatOperacion();
        Date date = new Date();
        Calendar fechaTransferenciaCal = Calendar.getInstance();
        int intHora = fechaTransferenciaCal.get(Calendar.HOUR_OF_DAY);
        // The hour is unpadded 24-hour text: 9 a.m. gives "9", 2 p.m. gives "14".
        String numCadena = String.valueOf(intHora);

        catModulo.setNombreModulo("RECUPERACION");
        // The first matching module row is used. An empty result makes get(0) throw before
        // anything is written.
        catModulo = iCatalogoModulosDAO.findByExample(catModulo).get(0);

        catOperacion.setDescripcion(setOpRealizada);
        // The operation is matched by description, so the texts passed by the callers must equal a
        // catalog description exactly.
        catOperacion = iCatalogoOperacionDAO.findByExample(catOperacion).get(0);

        bitacora.setCatModulo(catModulo);
        bitacora.setFecha(date);
        bitacora.setHora(numCadena);
        bitacora.setIdBitacora(0);
        bitacora.setNombreTabla(nomCatalogo);
        bitacora.setOpRealizada(catOperacion);

        bitacora.setIdTablaAfectada(IdTablaAfectada);

        try {
            banderaBitacora = true;
            iBitacoraDAO.merge(bitacora);
        } catch (Exception e) {
            banderaBitacora = false;
            throw ExceptionFactory.getInstance().createException(100, e);
        }

        return banderaBitacora;
    }


    /**
     * Reloads /config.properties from the classpath on every call. An IOException or a missing key
     * gives null.
     */
    private String getConfigProperty(String key) {
        Properties properties = new Properties();
        try {
            properties.load(getClass().getResourceAsStream("/config.properties"));
            return properties.getProperty(key);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Formats an account as prefix + the pattern stored under keyFormat, applied to number.
     */
    public String getFormattedCuentaRenrivan(String prefix, Integer number, String keyFormat) {
        return format(prefix, number, getConfigProperty(keyFormat));
    }

    /**
     * Uses the entity's numCuentaRenrivan as the prefix and its id as the serial. It also stores
     * the result on the entity, so callers get the entity changed in place.
     */
    public String formatCuentaRenrivan(CuentaRenrivan cuentaRenrivan, String keyFormat) {
        String formattedNumber = format(cuentaRenrivan.getNumCuentaRenrivan(), cuentaRenrivan.getIdCuentaRenrivan(), getConfigProperty(keyFormat));
        cuentaRenrivan.setFormattedNumber(formattedNumber);
        return formattedNumber;
    }

    /**
     * The prefix becomes part of the format pattern, so any % in it would be read as a specifier.
     * With prefix "CTA", pattern "%06d" and serial 42, the result is "CTA000042". Locale.US fixes
     * the digit style.
     */
    private String format(String prefix, Integer serial, String format) {
        StringBuilder source = new StringBuilder();
        Formatter formatter = new Formatter(source, Locale.US);
        formatter.format(prefix + format, serial);
        return source.toString();
    }

    /**
     * Returns the text after the last occurrence of the configured prefix: "CTA000042" with prefix
     * "CTA" gives "000042". If the prefix is absent, lastIndexOf gives -1 and the cut starts at
     * prefix.length() - 1.
     */
    public String unformat(final String source, final String prefixKey) {
        final String prefix = getConfigProperty(prefixKey);
        return source.substring(source.lastIndexOf(prefix) + prefix.length(), source.length());
    }

    @Override
    public List<CuentaRenrivan> findAllCuentaRenrivan() {
        // Each listed account gets its formattedNumber set before the list is returned.
        final List<CuentaRenrivan> resultado = prestamoFraudulentoDAO.findAllCuentaRenrivan();
        for (final CuentaRenrivan cuentaRenrivan : resultado) {
            formatCuentaRenrivan(cuentaRenrivan, "cuenta_renrivan_format_number");
        }
        return resultado;
    }

    /**
     * Builds a query-by-example probe matching both the loan number and the current holder's
     * RENRIVAN number.
     */
    private CreditoOtorgado getNewCreditoOtorgado(final Double numeroPrestamo, final Integer numeroRenrivan) {
        CreditoOtorgado creditoOtorgado = new CreditoOtorgado();
        final Derechohabiente derechohabiente = new Derechohabiente();
        derechohabiente.setNumRenrivan(numeroRenrivan);
        creditoOtorgado.setNumeroPrestamo(numeroPrestamo);
        creditoOtorgado.setDerechohabiente(derechohabiente);
        return creditoOtorgado;
    }

    /**
     * For a fraudulent account, loans are detached from their holder and linked to an
     * institutional account, which is returned. Otherwise loans move to numRenrivanDestino with a
     * history row, and null is returned.
     */
    @Override
    public CuentaRenrivan transferirPrestamos(
            int numRenrivanOrigen,
            int numRenrivanDestino,
            String cuentaRenrivan,
            Boolean cuentaFraudulenta,
            List<PrestamoTransferenciaVO> prestamosList) {
        CuentaRenrivan cuentaRenrivanEntity = null;

        // The Boolean is unboxed here, so a null flag throws NullPointerException.
        if (cuentaFraudulenta) {
            System.out.println("\n\n\nProcesando cuenta fraudulenta....");
            cuentaRenrivanEntity = new CuentaRenrivan();

            // The same prefix key is used when generating, when matching an existing account and
            // when unformatting the caller's text.
            final String prefijoCuentaRenrivan = getConfigProperty("cuenta_renrivan_prefix");
            if (cuentaRenrivan == null || cuentaRenrivan.length() == 0) {
                //Significa que se necesita una nueva cuenta ficticia.
                //Genera new entidad cuentaRenrivan.
                cuentaRenrivanEntity = cuentaInstitucionalDAO.generateNextCuentaRenrivan(prefijoCuentaRenrivan);
                // A newly generated account is formatted so the returned entity carries its
                // display number.
                formatCuentaRenrivan(cuentaRenrivanEntity, "cuenta_renrivan_format_number");
            } else {
                // The existing account is looked up by prefix plus the numeric id parsed from the
                // caller's text: "CTA000042" becomes id 42. A non-numeric remainder throws
                // NumberFormatException.
                cuentaRenrivanEntity.setNumCuentaRenrivan(prefijoCuentaRenrivan);
                cuentaRenrivanEntity.setIdCuentaRenrivan(new Integer(unformat(cuentaRenrivan, "cuenta_renrivan_prefix")));
                final List<CuentaRenrivan> cuentasRenrivan = cuentaInstitucionalDAO.findByExample(cuentaRenrivanEntity);
                // Error 2186 carries the account text exactly as the caller gave it.
                if (cuentasRenrivan.size() == 0) {
                    throw ExceptionFactory.getInstance().createException(2186, new Object[]{cuentaRenrivan});
                }
                cuentaRenrivanEntity = cuentasRenrivan.get(0);
                // The caller's text is kept as the display number instead of being reformatted.
                cuentaRenrivanEntity.setFormattedNumber(cuentaRenrivan);
            }

            for (PrestamoTransferenciaVO prestamo : prestamosList) {
                // Por cada prestamo, crear un registro de prestamo fraudulento.
                final Double numeroPrestamo = Double.parseDouble(prestamo.getNumPrestamoStr());

                final PrestamoFraude prestamoFraude = new PrestamoFraude();
                // The credit must still belong to the RENRIVAN number given on the row, so a loan
                // already moved elsewhere fails with 2184.
                CreditoOtorgado creditoOtorgado = getNewCreditoOtorgado(numeroPrestamo, prestamo.getNumRenrivan());
                final List<CreditoOtorgado> creditosOtorgados = creditoOtorgadoDAO.findByExample(creditoOtorgado);
                if (creditosOtorgados.size() == 0) {
                    throw ExceptionFactory.getInstance().createException(2184, new Object[]{numeroPrestamo, prestamo.getNumRenrivan()});
                }
                creditoOtorgado = creditosOtorgados.get(0);
                // This is read before the holder is cleared, so the fraud record can keep the
                // previous RENRIVAN number.
                final Integer numeroRenrivanAnterior = creditoOtorgado.getDerechohabiente().getNumRenrivan();
                creditoOtorgado.setDerechohabiente(null);
                // Each credit is updated as soon as it is processed, before the next loan is
                // looked up.
                creditoOtorgadoDAO.update(creditoOtorgado);
                prestamoFraude.setCreditoOtorgado(creditoOtorgado);
                prestamoFraude.setCuentaRenrivan(cuentaRenrivanEntity);
                prestamoFraude.setNumRenrivanAnterior(numeroRenrivanAnterior);
                // Each loan gets its own fraud record linking the credit, the account and the
                // former RENRIVAN number.
                prestamoFraudulentoDAO.merge(prestamoFraude);
            }
            return cuentaRenrivanEntity;
        }
        // Si no es una cuenta fraudulenta, Cambiar el campo num_renrivan en credito_otorgado
        // con los prestamos  proporcionados; Crear un registro en la tabla historial_cred.
        else {
            System.out.println("\n\n\nProcesando cuenta renrivan renrivan....");
            // 1 se gasta la query de mas para ver si existe el renrivan destino.
            final List<Derechohabiente> derechohabienteList = derechohabienteDAO.findByProperty("numRenrivan", numRenrivanDestino);
            if (derechohabienteList.size() == 0) {
                throw ExceptionFactory.getInstance().createException(2185, new Object[]{numRenrivanDestino});
            }
            // The first holder returned for the destination number is used for every loan in the
            // list.
            final Derechohabiente derechohabienteDestino = derechohabienteList.get(0);
            System.out.println("\n\n\nEl numero de renrivan del derechohabiente destino es: " + derechohabienteDestino.getNumRenrivan());

            for (PrestamoTransferenciaVO prestamo : prestamosList) {
                final Double numeroPrestamo = Double.parseDouble(prestamo.getNumPrestamoStr());
                // As in the fraud branch, the probe needs both the loan number and the row's
                // current RENRIVAN number.
                CreditoOtorgado creditoOtorgado = getNewCreditoOtorgado(numeroPrestamo, prestamo.getNumRenrivan());
                final List<CreditoOtorgado> creditosOtorgados = creditoOtorgadoDAO.findByExample(creditoOtorgado);
                if (creditosOtorgados.size() == 0) {
                    throw ExceptionFactory.getInstance().createException(2184, new Object[]{numeroPrestamo, prestamo.getNumRenrivan()});
                }
                creditoOtorgado = creditosOtorgados.get(0);
                // The previous holder is kept before the reassignment, so the history row can
                // record where the loan came from.
                final Derechohabiente derechohabiente = creditoOtorgado.getDerechohabiente();
                creditoOtorgado.setDerechohabiente(derechohabienteDestino);
                creditoOtorgadoDAO.update(creditoOtorgado);

                final HistorialCred historialCred = new HistorialCred();
                historialCred.setFecha(new Date());
                historialCred.setCreditoOtorgado(creditoOtorgado);
                historialCred.setDerechohabienteByNumRenrivanOrigen(derechohabiente);
                historialCred.setDerechohabienteByNumRenrivanDestino(derechohabienteDestino);
                // One history row per loan, dated at the moment that loan is processed.
                prestamosHistoricosDAO.merge(historialCred);
            }
        }
        // Reached only in the non-fraud branch; the fraud branch returns the account earlier.
        return null;
    }
}
