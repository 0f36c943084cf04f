/*
 * Files control-board rows for scheduled activities and mails reminders about late payroll loads.
 * Every public method first finds its activity in the activity catalogue by description and type,
 * and uses only the first match. Four methods turn each responsible user into a row dated today at
 * midnight, carrying the current year and quincena. TableroCtrlDep rows carry pagaduria and ramo,
 * and TableroCtrlDel rows carry delegacion and entidad federativa. The rows go one at a time
 * through tableroControlDAO.merge, and a null result stops the run with a coded exception.
 * enviaMailsDependencia reads firma-ramo mail lists for the same year and quincena and passes them
 * to sendMails, which can attach a generated PDF.
 */
package net.evdator.application.service.impl;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.ICatalogoActividadDAO;
import net.evdator.application.integration.dao.ICatalogoEmailDAO;
import net.evdator.application.integration.dao.ICatalogoFirmaRamoDAO;
import net.evdator.application.integration.dao.ICatalogoRamosPagaduriasDAO;
import net.evdator.application.integration.dao.ICatalogoUsuariosActividadDAO;
import net.evdator.application.integration.dao.IIntentoCargaNomDAO;
import net.evdator.application.integration.dao.ITableroControlDAO;
import net.evdator.application.integration.entity.CatActividad;
import net.evdator.application.integration.entity.CatEmail;
import net.evdator.application.integration.entity.CatFirmaRamo;
import net.evdator.application.integration.entity.CatUsActividad;
import net.evdator.application.integration.entity.IntentoCargaNom;
import net.evdator.application.integration.entity.TableroCtrlDel;
import net.evdator.application.integration.entity.TableroCtrlDep;
import net.evdator.application.integration.utils.Quincena;
import net.evdator.application.service.EnviarCorreoService;
import net.evdator.application.service.ReportingServiceBeanService;
import net.evdator.application.service.VerificacionProcesosNominaService;
import net.evdator.application.vo.EmailVO;
import net.evdator.application.vo.FiltroVO;
import net.evdator.application.vo.ReporteVO;
import net.evdator.common.util.Log;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

public class VerificacionProcesosNominaServiceImpl implements
        VerificacionProcesosNominaService {

    /**
     * Every collaborator is injected by bean name. The class keeps no other fields, so each public
     * method builds its own date, quincena and lists on every call.
     */
    @Autowired
    @Qualifier("verificacionActividadDAO")
    private ICatalogoActividadDAO actividadDAO;

    @Autowired
    @Qualifier("verificacionUsuariosActividadDAO")
    private ICatalogoUsuariosActividadDAO usuariosActividadDAO;

    @Autowired
    @Qualifier("verificacionRamosPagaduriasDAO")
    private ICatalogoRamosPagaduriasDAO pagaduriasDAO;

    /**
     * Takes both TableroCtrlDep and TableroCtrlDel rows through the same merge call, and each
     * caller casts the returned object back to the type it passed in.
     */
    @Autowired
    @Qualifier("VerificacionTableroControlDAO")
    private ITableroControlDAO tableroControlDAO;

    @Autowired
    @Qualifier("VerificacionFirmaRamoDAO")
    private ICatalogoFirmaRamoDAO firmaRamoDAO;

    @Autowired
    @Qualifier("VerificacionCatEmailDAO")
    private ICatalogoEmailDAO emailDAO;
    
    @Autowired
    @Qualifier("verificacionIntentoCargaNomDAO")
    private IIntentoCargaNomDAO cargaNominaDAO;

    @Autowired
    @Qualifier("enviarCorreoService")
    private EnviarCorreoService enviarCorreoService;

    /**
     * Builds the OficioQuincenaVencida report in sendMails. The attachment path is the configured
     * export folder followed by the name this service returns.
     */
    @Autowired
    @Qualifier("reportingService")
    private ReportingServiceBeanService reportingService;

    /**
     * Files one TableroCtrlDep row for each user who answers for a ramo and pagaduria under the
     * P-type CARGA DE NÓMINA activity. It throws 2172 when the activity is missing, 2173 when no
     * user is linked, and 2174 at the first merge that returns null. Rows merged before that point
     * are not rolled back here. enviaMailsDependencia later queries by the same year and quincena
     * that this method writes.
     */
    public void generarBandera() {
        CatActividad catActividad = new CatActividad();
        catActividad.setDescripcion("CARGA DE NÓMINA");
        catActividad.setTipoActividad("P");
        CatActividad actividad = null;
        Calendar fecha = Calendar.getInstance();
        // Computed once from the same instant as fecha, so the year and quincena on every row
        // agree with each other.
        Quincena quincena = Quincena.calculaQuincena(fecha.getTime(), false);
        // Formatting to dd/MM/yyyy and parsing back drops the time of day. A run at 14:35 yields
        // that date at 00:00 in the default time zone. If parsing fails, only a log line is
        // written and fechaFormateada stays null, and that null then goes on every row.
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String fechaActual = df.format(fecha.getTime());
        Date fechaFormateada = null;
        try {
            fechaFormateada = df.parse(fechaActual);
        } catch (Exception e) {
            Log.info("Error al formatear la fecha");
        }
        List<TableroCtrlDep> lstTableroCtrlDep = new ArrayList<TableroCtrlDep>();
        List<CatActividad> lstCatActividad = actividadDAO
                .findByExample(catActividad);
        if (lstCatActividad.isEmpty()) {
            Log
                    .info("No se ha encontrado la descripcion CARGA DE NÓMINA en el catalogo de Actividad");
            throw ExceptionFactory.getInstance().createException(2172);
        }
        // Only the first catalogue match is used, so any further entries with the same description
        // and type are ignored.
        actividad = lstCatActividad.get(0);
        CatUsActividad usActividad = new CatUsActividad();
        usActividad.setCatActividad(actividad);
        // Each returned entry must carry a CatPagaduria with a composite id, because the loop
        // below reads the pagaduria and ramo from it with no null check.
        List<CatUsActividad> lstCatUsActividad = usuariosActividadDAO
                .getUserCatPagadurias(usActividad);

        if (lstCatUsActividad.isEmpty()) {
            Log
                    .info("La lista de usuarios responsables de ramo y pagaduria para la actividad CARGA DE NOMINA se encuentra vacia");
            throw ExceptionFactory.getInstance().createException(2173);
        }
        // All rows are built before any is merged. An exception while building, such as a user
        // with no pagaduria, therefore happens before anything is written.
        for (CatUsActividad catUsActividad : lstCatUsActividad) {
            TableroCtrlDep ctrlDep = new TableroCtrlDep();
            ctrlDep.setFechaOperacion(fechaFormateada);
            ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
            ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId()
                    .getIdCatPagaduria());
            ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId()
                    .getIdCatRamo());
            ctrlDep.setIdTableroCtrlDep(0);
            ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
            ctrlDep.setAnio(fecha.get(Calendar.YEAR));
            // the quincena of the day, day 15 included, as the mail queries read it
            ctrlDep.setQuincena(quincena.numQuincena);
            lstTableroCtrlDep.add(ctrlDep);
        }
        // Merges in list order and stops at the first null result, so the rows after it are never
        // sent to the DAO.
        for (TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep) {
            TableroCtrlDep entidad = (TableroCtrlDep) tableroControlDAO
                    .merge(tableroCtrlDep);
            if (entidad == null) {
                Log
                        .info("No se ha logrado Insertar todos los registros cuando se intentaba generar las banderas para responsables de Ramo y Pagaduria  con la actividad: CARGA DE NÓMINA");
                throw ExceptionFactory.getInstance().createException(2174);
            }
        }
    }
    
    /**
     * Mails the firma-ramo recipients for the current quincena in two groups: first the plain
     * responsables, then the heads. The oficio flag picks the email template topic and the
     * subject, and whether sendMails attaches a report. Checks run in this order: activity (2172),
     * template (2175), first group empty (2177), heads empty (2178).
     */
    public void enviaMailsDependencia(boolean oficio){
        CatActividad catActividad = new CatActividad();
        catActividad.setDescripcion("CARGA DE NÓMINA");
        catActividad.setTipoActividad("P");
        Calendar fecha = Calendar.getInstance();
        CatActividad actividad = null;
        String value = "";
        InputStream is = null;
        Properties prop = new Properties();
        
        // Uses the same year and quincena calculation as generarBandera, so the query finds the
        // rows that method filed today.
        Quincena quincena = Quincena.calculaQuincena(fecha.getTime(),false);
        String asunto = "RETRASO CARGA DE NÓMINA";
        String mensaje = "";
        List<CatFirmaRamo> lstCatFirmRamoMails = null;
        List<CatActividad> lstCatActividad = this.actividadDAO.findByExample(catActividad);
        if (lstCatActividad.isEmpty()) {
            Log.info("No se ha encontrado la descripcion CARGA DE NÓMINA en el catalogo de Actividad");
            throw ExceptionFactory.getInstance().createException(2172);
        }
        actividad = lstCatActividad.get(0);
        // The query covers the current year and quincena, under which generarBandera files its rows.
        lstCatFirmRamoMails = this.firmaRamoDAO.findCatRamoMails("CARGA DE NÓMINA",actividad.getIdCatActividad(),fecha.get(Calendar.YEAR),quincena.numQuincena);
        // the heads ("JEFE CARGA DE NÓMINA") are the second group, mailed below
        for (Iterator<CatFirmaRamo> it = lstCatFirmRamoMails.iterator(); it.hasNext();) {
            // Removal goes through the iterator, so the list can shrink while it is being walked.
            // Because the test uses contains, any cargo that includes the phrase is dropped from
            // this first group.
            if (it.next().getCargoResponsableRamo().contains("JEFE CARGA DE NÓMINA")) {
                it.remove();
            }
        }
        CatEmail catEmail = new CatEmail();
        // Without oficio, the subject keeps its default RETRASO CARGA DE NÓMINA.
        if(oficio){
            catEmail.setTema("OFICIO RECORDATORIO CARGA DE NÓMINA");
            asunto = "OFICIO RETRASO CARGA DE NÓMINA";
        }else{
            catEmail.setTema("RECORDATORIO CARGA DE NÓMINA");
        }
        // The template is looked up before the recipient lists are checked. A missing template
        // therefore throws 2175 even when nobody would be mailed.
        List<CatEmail> lstCatEmail = this.emailDAO.findByExample(catEmail);
        if (lstCatEmail.isEmpty()) {
            Log.info("No se ha encontrado en el Catalogo Email el mensaje correspondiente a:"+catEmail.getTema());
            throw ExceptionFactory.getInstance().createException(2175);
        }
        CatEmail catEmailMensaje = lstCatEmail.get(0);
        // The content holds the _USUARIO_, _QUINCENA_ and _ANIO_ placeholders that sendMails fills
        // for each recipient.
        mensaje = catEmailMensaje.getContenido();
        try {
            /* Adquirimos la propiedad sobre la ruta de donde se depositaran los
             * reportes*/
            is = this.getClass().getResourceAsStream("/config.properties");
            // Any failure other than FileNotFoundException is only logged. In that case value
            // keeps its initial empty value, and each attachment path becomes the bare report
            // name.
            prop.load(is);
            // The path is joined to the report name with no separator, so '/exp/' followed by
            // 'r.pdf' gives '/exp/r.pdf'.
            value = prop.getProperty("reports.exportPath");
        } catch (FileNotFoundException ioe) {
            Log.error("No se encontro el archivo de propiedades");
            throw ExceptionFactory.getInstance().createException(2176);
        } catch (Exception e) {
            Log.error(e.getMessage());
        }
        // This check runs after the heads were removed. If the query returned only heads, 2177 is
        // thrown here and the heads are not mailed either.
        if(lstCatFirmRamoMails.isEmpty()){
            Log.info("No se han encontrado usuarios que no hayan cargado sus nominas y que tengan email en Firma Ramo como responsables");
            throw ExceptionFactory.getInstance().createException(2177);
        }
        sendMails(lstCatFirmRamoMails, mensaje, asunto, oficio, value, String.valueOf(quincena.numQuincena), String.valueOf(fecha.get(Calendar.YEAR)));
        // The second query returns the heads. If it comes back empty, 2178 is thrown after the
        // first group has already been mailed.
        lstCatFirmRamoMails = this.firmaRamoDAO.findCatRamoMails("JEFE CARGA DE NÓMINA",actividad.getIdCatActividad(),fecha.get(Calendar.YEAR),quincena.numQuincena);
        if(lstCatFirmRamoMails.isEmpty()){
            Log.info("No se han encontrado Jefes de Carga de Nomina que tengan email en Firma Ramo");
            throw ExceptionFactory.getInstance().createException(2178);
        }
        // The heads get the same template and subject. With oficio, each head also gets a report
        // built for their own pagaduria and ramo.
        sendMails(lstCatFirmRamoMails, mensaje, asunto, oficio, value, String.valueOf(quincena.numQuincena), String.valueOf(fecha.get(Calendar.YEAR)));
    }
    
    /**
     * Sends one mail per CatFirmaRamo. The quincena and anio strings must parse as integers when
     * oficio is true. A null report throws 2179 partway through the loop: recipients earlier in
     * the list have already been mailed, and the later ones are not.
     */
    private void sendMails(List<CatFirmaRamo> lstCatFirmRamoMails,String mensaje,String asunto,boolean oficio,String value,String quincena,String anio){
        String reporte = "OficioQuincenaVencida";
        Calendar fechaInicio = Calendar.getInstance();
        Calendar fechafin = Calendar.getInstance();
        // The failed-attempt window runs from four days ago to now. A run at 09:00 on the 20th
        // queries from 09:00 on the 16th to 09:00 on the 20th.
        fechaInicio.add(Calendar.DATE, -4);
        // plantilla original; cada destinatario parte de ella
        String plantilla = mensaje;
        for (CatFirmaRamo iteratorCatFirmaRamo : lstCatFirmRamoMails) {
            // replaceAll reads its first argument as a regular expression, and these placeholders
            // hold no special characters, so they match literally. For example, 'Quincena
            // _QUINCENA_' with quincena "7" becomes 'Quincena 7'.
            mensaje = plantilla.replaceAll("_USUARIO_", iteratorCatFirmaRamo.getNombre());
            mensaje =mensaje.replaceAll("_QUINCENA_", quincena);
            mensaje =mensaje.replaceAll("_ANIO_", anio);
            EmailVO emailVO = new  EmailVO();
            // each recipient's mail carries its own letter only
            List<String> archivosAdjuntos = new ArrayList<String>();
            emailVO.setDestinatario(iteratorCatFirmaRamo.getEmail());
            emailVO.setMensaje(mensaje.trim());
            emailVO.setAsunto(asunto);
            if(oficio){
                FiltroVO filtroVO = new FiltroVO();
                // The pagaduria id is a String. It is parsed for the filter but passed unparsed to
                // the attempts query, and a non-numeric id throws NumberFormatException here.
                filtroVO.setPagaduria(Integer.parseInt(iteratorCatFirmaRamo.getCatPagaduria().getId().getIdCatPagaduria()));
                filtroVO.setRamo(iteratorCatFirmaRamo.getCatPagaduria().getId().getIdCatRamo());
                List<IntentoCargaNom> lstIntentoCargaNom = this.cargaNominaDAO.findByPagRamoFecha(iteratorCatFirmaRamo.getCatPagaduria().getId().getIdCatPagaduria(),iteratorCatFirmaRamo.getCatPagaduria().getId().getIdCatRamo(),fechaInicio.getTime(),fechafin.getTime());
                if(lstIntentoCargaNom.isEmpty()){
                    Log.info("No se tienen intentos de carga de nomina para esta pagaduria: "+iteratorCatFirmaRamo.getCatPagaduria().getId().getIdCatPagaduria()+" y para este ramo: "+iteratorCatFirmaRamo.getCatPagaduria().getId().getIdCatRamo());
                }else{
                    // The count of attempts in the window is appended to the message. Three
                    // attempts add ' Número de intentos fallidos para cargar la nómina: 3'.
                    mensaje = mensaje.trim()+" Número de intentos fallidos para cargar la nómina: "+lstIntentoCargaNom.size();
                    emailVO.setMensaje(mensaje.trim());
                }
                filtroVO.setFormato("pdf");
                filtroVO.setQuincena(Integer.parseInt(quincena));
                filtroVO.setAnio(Integer.parseInt(anio));
                // The oficio date is the same instant that closes the attempt window.
                filtroVO.setFechaOficio(fechafin.getTime());
                ReporteVO reporteVO = reportingService.consultaReporte(reporte, filtroVO);
                if(reporteVO==null){
                    Log.info("No se han generado el reporte OficioQuincenaVencida para la Pagaduria: "+filtroVO.getPagaduria()+" y Ramo: "+filtroVO.getRamo());
                    throw ExceptionFactory.getInstance().createException(2179);
                }
                // The attachment is the local path of the generated file, built from the export
                // folder and the report's name.
                String archivo = value+reporteVO.getNombre();
                archivosAdjuntos.add(archivo);
                emailVO.setArchivosAdjuntos(archivosAdjuntos);
            }
            // Without oficio, no attachment list is set on the EmailVO, so the mail carries only
            // the filled template.
            enviarCorreoService.enviarCorreo(emailVO);
        } 
        
    }
    
    /**
     * Files one TableroCtrlDel row for each user who answers for a delegacion under a D-type
     * activity chosen by opcion. It throws 2172 when the activity is missing, 2181 when no user is
     * linked, and 2182 at the first merge that returns null.
     */
    public void procesosReservaGarNominaTablero(Integer opcion){
        String descripcionAct = "";
        // A null opcion throws NullPointerException when it is unboxed for the switch. Values
        // other than 1 to 3 leave the description empty.
        switch (opcion) {
        case 1:
            descripcionAct = "REPORTE DE LOS PRÉSTAMOS A CANCELARSE CON CARGO A LA RESERVA DE GARANTÍA";break;
        case 2:
            descripcionAct = "CONSULTA DE PRODUCTOS DE CONCILIACIÓN DE NÓMINA CON TESORERÍA";break;
        case 3:
            descripcionAct = "CONSULTA DE REPORTE DE TABLERO DE DEPENDENCIAS";break;
        default:
            break;
        }
        Log.info("EJECUTANDOSE EL DEMONIOMAU: "+descripcionAct);
        CatActividad catActividad = new CatActividad();
        catActividad.setDescripcion(descripcionAct);
        // Type D here, unlike the P used by the pagaduria-based methods.
        catActividad.setTipoActividad("D");
        CatActividad actividad = null;
        Calendar fecha = Calendar.getInstance();
        Quincena quincena = Quincena.calculaQuincena(fecha.getTime(),false);
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String fechaActual = df.format(fecha.getTime());
        Date fechaFormateada = null;
        try{
            fechaFormateada = df.parse(fechaActual);
        }catch(Exception e){
            Log.info("Error al formatear la fecha");
        }
        List<TableroCtrlDel> lstTableroCtrlDelegacion = new ArrayList<TableroCtrlDel>();
        List<CatActividad> lstCatActividad = this.actividadDAO.findByExample(catActividad);
        if(lstCatActividad.isEmpty()){
            Log.info("No se ha encontrado la descripcion: "+descripcionAct+" en el catalogo de Actividad");
            throw ExceptionFactory.getInstance().createException(2172);
        }
        actividad = lstCatActividad.get(0);
        CatUsActividad usActividad = new CatUsActividad();
        usActividad.setCatActividad(actividad);
        // Each returned entry must carry a CatDelegacion with a composite id, from which the
        // delegacion and entidad federativa are read.
        List<CatUsActividad> lstCatUsActividad = this.usuariosActividadDAO.getUserCatDelegaciones(usActividad);
        if(lstCatUsActividad.isEmpty()){
            Log.info("La lista de responsables para las delegaciones esta vacia");
            throw ExceptionFactory.getInstance().createException(2181);
        }
        for(CatUsActividad catUsActividad : lstCatUsActividad){
            TableroCtrlDel ctrlDel = new TableroCtrlDel();
            ctrlDel.setAnio(fecha.get(Calendar.YEAR));
            ctrlDel.setFechaOperacion(fechaFormateada);
            ctrlDel.setIdCatActividad(actividad.getIdCatActividad());
            ctrlDel.setIdCatDelegacion(catUsActividad.getCatDelegacion().getId().getIdCatDelegacion());
            ctrlDel.setIdCatEntidadFed(catUsActividad.getCatDelegacion().getId().getIdCatEntidadFed());
            ctrlDel.setIdTableroCtrlDel(0);
            ctrlDel.setIdUsuario(catUsActividad.getIdUsuario());
            ctrlDel.setQuincena(quincena.numQuincena);
            lstTableroCtrlDelegacion.add(ctrlDel);
        }
        // Stops at the first null result, so the rows after it are not merged.
        for(TableroCtrlDel tableroCtrlDel : lstTableroCtrlDelegacion){
            TableroCtrlDel entidad = (TableroCtrlDel)this.tableroControlDAO.merge(tableroCtrlDel);
            if(entidad == null){
                Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para delegaciones");
                throw ExceptionFactory.getInstance().createException(2182);
            }
        }
    }
    
    /**
     * Files TableroCtrlDep rows for the discount-order download activity in two passes. The first
     * pass covers the users from getUsersCatContDistOD, and the second covers those from
     * getUsersCatContDistODComodin, both queried with today's instant. An empty user list is only
     * logged and never throws. The comodin pass runs only when the first list is not empty. A null
     * merge throws 2183.
     */
    public void descargaPaquetesOD(){
        TableroCtrlDep ctrlDep = new TableroCtrlDep();
        String descripcionAct = "DESCARGA DE ORDENES DE DESCUENTO PARA APLICACIÓN";
        CatActividad catActividad = new CatActividad();
        catActividad.setDescripcion(descripcionAct);
        catActividad.setTipoActividad("P");
        CatActividad actividad = null;
        Calendar fecha = Calendar.getInstance();
        Quincena quincena = Quincena.calculaQuincena(fecha.getTime(),false);
        List<TableroCtrlDep> lstTableroCtrlDep = new ArrayList<TableroCtrlDep>();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String fechaActual = df.format(fecha.getTime());
        Date fechaFormateada = null;
        try{
            fechaFormateada = df.parse(fechaActual);
        }catch(Exception e){
            Log.info("Error al formatear la fecha");
        }
        List<CatActividad> lstCatActividad = this.actividadDAO.findByExample(catActividad);
        if(lstCatActividad.isEmpty()){
            Log.info("No se ha encontrado la descripcion: "+descripcionAct+" en el catalogo de Actividad");
            throw ExceptionFactory.getInstance().createException(2172);
        }
        actividad = lstCatActividad.get(0);
        CatUsActividad usActividad = new CatUsActividad();
        usActividad.setCatActividad(actividad);
        // Both lists are fetched up front, even though the comodin list is used only when this
        // first list has entries.
        List<CatUsActividad> lstCatUsActividad = this.usuariosActividadDAO.getUsersCatContDistOD(usActividad,fecha.getTime());
        List<CatUsActividad> lstCatUsActividadCom = this.usuariosActividadDAO.getUsersCatContDistODComodin(usActividad,fecha.getTime());
        if(lstCatUsActividad.isEmpty()){
            Log.info("La lista de responsables para las dependencias esta vacia");
        }else{
            for(CatUsActividad catUsActividad : lstCatUsActividad){
                ctrlDep = new TableroCtrlDep();
                ctrlDep.setFechaOperacion(fechaFormateada);
                ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
                ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId().getIdCatPagaduria());
                ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId().getIdCatRamo());
                ctrlDep.setIdTableroCtrlDep(0);
                ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
                ctrlDep.setAnio(fecha.get(Calendar.YEAR));
                ctrlDep.setQuincena(quincena.numQuincena);
                lstTableroCtrlDep.add(ctrlDep);
            }
            // The first pass is merged in full before the comodin rows are built.
            for(TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep){
                TableroCtrlDep entidad = (TableroCtrlDep)this.tableroControlDAO.merge(tableroCtrlDep);
                if(entidad == null){
                    Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para Dependencia");
                    throw ExceptionFactory.getInstance().createException(2183);
                }
            }
            // the rows above are stored: the list takes only the comodin rows from here
            lstTableroCtrlDep.clear();
            // An empty comodin list is only logged, and the merge loop below then has nothing to
            // send.
            if(lstCatUsActividadCom.isEmpty()){
                Log.info("La lista de responsables para las dependencias esta vacia");
            }else{
                for(CatUsActividad catUsActividad : lstCatUsActividadCom){
                    ctrlDep.setFechaOperacion(fechaFormateada);
                    ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
                    ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId().getIdCatPagaduria());
                    ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId().getIdCatRamo());
                    ctrlDep.setIdTableroCtrlDep(0);
                    ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
                    ctrlDep.setAnio(fecha.get(Calendar.YEAR));
                    ctrlDep.setQuincena(quincena.numQuincena);
                    lstTableroCtrlDep.add(ctrlDep);
                    // A fresh object is created after each add, so the next user's values do not
                    // overwrite a row already in the list.
                    ctrlDep = new TableroCtrlDep();
                }
            }
            for(TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep){
                TableroCtrlDep entidad = (TableroCtrlDep)this.tableroControlDAO.merge(tableroCtrlDep);
                if(entidad == null){
                    Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para Dependencia");
                    throw ExceptionFactory.getInstance().createException(2183);
                }
            }
        }
    }
    
    /**
     * Follows the same two passes as descargaPaquetesOD, for the simulation activity. The
     * difference is that the comodin rows are filed even when the first list is empty, because
     * that pass sits outside the first if.
     */
    public void descargaPaquetesODS(){
        TableroCtrlDep ctrlDep = new TableroCtrlDep();
        // The description ends in a period, and findByExample receives it exactly as written.
        String descripcionAct = "DESCARGA DE ORDENES DE DESCUENTO PARA SIMULACIÓN.";
        CatActividad catActividad = new CatActividad();
        catActividad.setDescripcion(descripcionAct);
        catActividad.setTipoActividad("P");
        CatActividad actividad = null;
        Calendar fecha = Calendar.getInstance();
        Quincena quincena = Quincena.calculaQuincena(fecha.getTime(),false);
        List<TableroCtrlDep> lstTableroCtrlDep = new ArrayList<TableroCtrlDep>();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String fechaActual = df.format(fecha.getTime());
        Date fechaFormateada = null;
        try{
            fechaFormateada = df.parse(fechaActual);
        }catch(Exception e){
            Log.info("Error al formatear la fecha");
        }
        List<CatActividad> lstCatActividad = this.actividadDAO.findByExample(catActividad);
        if(lstCatActividad.isEmpty()){
            Log.info("No se ha encontrado la descripcion: "+descripcionAct+" en el catalogo de Actividad");
            throw ExceptionFactory.getInstance().createException(2172);
        }
        actividad = lstCatActividad.get(0);
        CatUsActividad usActividad = new CatUsActividad();
        usActividad.setCatActividad(actividad);
        List<CatUsActividad> lstCatUsActividad = this.usuariosActividadDAO.getUsersCatContDistOD(usActividad,fecha.getTime());
        List<CatUsActividad> lstCatUsActividadCom = this.usuariosActividadDAO.getUsersCatContDistODComodin(usActividad,fecha.getTime());
        if(lstCatUsActividad.isEmpty()){
            Log.info("La lista de responsables para las dependencias esta vacia");
        }else{
            for(CatUsActividad catUsActividad : lstCatUsActividad){
                ctrlDep.setFechaOperacion(fechaFormateada);
                ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
                ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId().getIdCatPagaduria());
                ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId().getIdCatRamo());
                ctrlDep.setIdTableroCtrlDep(0);
                ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
                ctrlDep.setAnio(fecha.get(Calendar.YEAR));
                ctrlDep.setQuincena(quincena.numQuincena);
                lstTableroCtrlDep.add(ctrlDep);
                // A new object is created after each add, so every list entry is a separate row.
                ctrlDep = new TableroCtrlDep();
            }
        }
        // When the first list was empty, this loop has nothing to merge and control goes straight
        // on to the comodin pass.
        for(TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep){
            TableroCtrlDep entidad = (TableroCtrlDep)this.tableroControlDAO.merge(tableroCtrlDep);
            if(entidad == null){
                Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para Dependencia");
                throw ExceptionFactory.getInstance().createException(2183);
            }
        }
        // the rows above are stored: the list takes only the comodin rows from here
        lstTableroCtrlDep.clear();
        if(lstCatUsActividadCom.isEmpty()){
            Log.info("La lista de responsables para las dependencias esta vacia");
        }else{
            for(CatUsActividad catUsActividad : lstCatUsActividadCom){
                ctrlDep.setFechaOperacion(fechaFormateada);
                ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
                ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId().getIdCatPagaduria());
                ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId().getIdCatRamo());
                ctrlDep.setIdTableroCtrlDep(0);
                ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
                ctrlDep.setAnio(fecha.get(Calendar.YEAR));
                ctrlDep.setQuincena(quincena.numQuincena);
                lstTableroCtrlDep.add(ctrlDep);
                ctrlDep = new TableroCtrlDep();
            }
        }
        // Throws 2183 at the first null merge, as the first pass does.
        for(TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep){
            TableroCtrlDep entidad = (TableroCtrlDep)this.tableroControlDAO.merge(tableroCtrlDep);
            if(entidad == null){
                Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para Dependencia");
                throw ExceptionFactory.getInstance().createException(2183);
            }
        }
        
    }
    
    /**
     * Follows the same flow as descargaPaquetesOD, for the firm-download activity. The first list
     * comes from getUsersCatContDistODFirme, while the comodin query is shared by all three
     * download methods. The comodin pass again runs only when the first list is not empty.
     */
    public void descargaPaquetesODFirme(){
        TableroCtrlDep ctrlDep = new TableroCtrlDep();
        String descripcionAct = "DESCARGA DE ORDENES DE DESCUENTO EN FIRME";
        CatActividad catActividad = new CatActividad();
        catActividad.setDescripcion(descripcionAct);
        catActividad.setTipoActividad("P");
        CatActividad actividad = null;
        Calendar fecha = Calendar.getInstance();
        Quincena quincena = Quincena.calculaQuincena(fecha.getTime(),false);
        List<TableroCtrlDep> lstTableroCtrlDep = new ArrayList<TableroCtrlDep>();
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String fechaActual = df.format(fecha.getTime());
        Date fechaFormateada = null;
        try{
            fechaFormateada = df.parse(fechaActual);
        }catch(Exception e){
            Log.info("Error al formatear la fecha");
        }
        List<CatActividad> lstCatActividad = this.actividadDAO.findByExample(catActividad);
        if(lstCatActividad.isEmpty()){
            Log.info("No se ha encontrado la descripcion: "+descripcionAct+" en el catalogo de Actividad");
            throw ExceptionFactory.getInstance().createException(2172);
        }
        actividad = lstCatActividad.get(0);
        CatUsActividad usActividad = new CatUsActividad();
        usActividad.setCatActividad(actividad);
        // Both queries take the current instant, so the lists reflect the users assigned at the
        // moment of the run.
        List<CatUsActividad> lstCatUsActividad = this.usuariosActividadDAO.getUsersCatContDistODFirme(usActividad,fecha.getTime());
        List<CatUsActividad> lstCatUsActividadCom = this.usuariosActividadDAO.getUsersCatContDistODComodin(usActividad,fecha.getTime());
        if(lstCatUsActividad.isEmpty()){
            Log.info("La lista de responsables para las dependencias esta vacia");
        }else{
            
            for(CatUsActividad catUsActividad : lstCatUsActividad){
                ctrlDep = new TableroCtrlDep();
                ctrlDep.setFechaOperacion(fechaFormateada);
                ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
                ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId().getIdCatPagaduria());
                ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId().getIdCatRamo());
                ctrlDep.setIdTableroCtrlDep(0);
                ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
                ctrlDep.setAnio(fecha.get(Calendar.YEAR));
                ctrlDep.setQuincena(quincena.numQuincena);
                lstTableroCtrlDep.add(ctrlDep);
            }
            // Stops at the first null result with 2183, before any comodin row is built.
            for(TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep){
                TableroCtrlDep entidad = (TableroCtrlDep)this.tableroControlDAO.merge(tableroCtrlDep);
                if(entidad == null){
                    Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para Dependencia");
                    throw ExceptionFactory.getInstance().createException(2183);
                }
            }
            // the rows above are stored: the list takes only the comodin rows from here
            lstTableroCtrlDep.clear();
            if(lstCatUsActividadCom.isEmpty()){
                Log.info("La lista de responsables para las dependencias esta vacia");
            }else{
                for(CatUsActividad catUsActividad : lstCatUsActividadCom){
                    ctrlDep.setFechaOperacion(fechaFormateada);
                    ctrlDep.setIdCatActividad(actividad.getIdCatActividad());
                    ctrlDep.setIdCatPagaduria(catUsActividad.getCatPagaduria().getId().getIdCatPagaduria());
                    ctrlDep.setIdCatRamo(catUsActividad.getCatPagaduria().getId().getIdCatRamo());
                    ctrlDep.setIdTableroCtrlDep(0);
                    ctrlDep.setIdUsuario(catUsActividad.getIdUsuario());
                    ctrlDep.setAnio(fecha.get(Calendar.YEAR));
                    ctrlDep.setQuincena(quincena.numQuincena);
                    lstTableroCtrlDep.add(ctrlDep);
                    ctrlDep = new TableroCtrlDep();
                }
            }
            for(TableroCtrlDep tableroCtrlDep : lstTableroCtrlDep){
                TableroCtrlDep entidad = (TableroCtrlDep)this.tableroControlDAO.merge(tableroCtrlDep);
                if(entidad == null){
                    Log.info("No se ha logrado Insertar todos los registros en el tablero de Control para Dependencia");
                    throw ExceptionFactory.getInstance().createException(2183);
                }
            }
        }
    }

}
