/*
 * Reads and writes audit log (Bitacora) records through a DAO, held in one shared instance. The
 * public constants give the numeric operation and module ids and the table names that callers pass
 * when recording an entry. The query methods return DAO results unchanged, but they turn a null or
 * empty result into application error 103, so a caller never receives an empty list.
 * registrarBitacora builds an entry with getNewBitacora, adds the user and IP from the client info
 * and saves it. Any failure while saving becomes error 100, with the cause attached. The DAO must
 * be set on the shared instance with setBitacoraDao before any other method is called.
 */
package net.evdator.application.service.impl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.evdator.application.exception.ExceptionFactory;
import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.application.service.BitacoraTransaccionesyMovimientosBEService;
import net.evdator.application.vo.ClientInfoVO;
import net.evdator.common.util.Log;

/**
 * Only getInstance gives access to an instance, because the constructor is private.
 */
public class BitacoraService implements BitacoraTransaccionesyMovimientosBEService{
	
	/**
	 * Operaciones
	 */
	public static final int OP_RECIBIR_SOLICITUD = 1;
	/**
	 * Operation ids run in sequence from 1 to 52 with no gaps; getNewBitacora stores the one it
	 * receives as the id of the entry's CatOperacion.
	 */
	public static final int OP_CODIFICAR_SOLICITUD = 2;
	public static final int OP_REGISTRO_RECHAZO_DE_SOLICITUD = 3;
	public static final int OP_SUPERACION_DE_RECHAZO_DE_SOLICITUD = 4;
	public static final int OP_CAMBIO_PRODUCCION_HISTORICO = 5;
	public static final int OP_CAMBIO_HISTORICO_PRODUCCION = 6;
	public static final int OP_CAMBIO_DE_NUMERO_DE_FOLIO_DE_SOLICITUD = 7;
	public static final int OP_BAJA_DE_ORDEN_DE_DESCUENTO = 8;
	public static final int OP_REGULARIZAR_PRESTAMO = 9;
	public static final int OP_ACTUALIZAR_SALDO = 10;
	public static final int OP_INCORPORAR_PAGO_POR_CAJA = 11;
	public static final int OP_INCORPORAR_PAGO_POR_NOMINA = 12;
	public static final int OP_REMOVER_PAGO_POR_CAJA = 13;
	public static final int OP_REMOVER_PAGO_POR_NOMINA = 14;
	public static final int OP_OTORGAR_PRESTAMO = 15;
	public static final int OP_CANCELAR_PRESTAMO = 16;
	public static final int OP_AUTORIZA_PRESTAMO = 17;
	public static final int OP_DEVOLUCION_REGISTRADA = 18;
	public static final int OP_DEVOLUCION_REALIZADA = 19;
	public static final int OP_DEVOLUCION_EN_ESPERA_DE_EMISION = 20;
	public static final int OP_EMITIR_DOCUMENTO = 21;
	public static final int OP_CANCELAR_DOCUMENTO = 22;
	public static final int OP_REEXPEDIR_DOCUMENTO = 23;
	public static final int OP_ENTREGA_DE_DOCUMENTO = 24;
	public static final int OP_CAMBIO_DE_NUMERO_DE_DOCUMENTO = 25;
	public static final int OP_CONVENIO_DE_REDUCCION = 26;
	public static final int OP_ALTA_DE_CATALOGO = 27;
	public static final int OP_BAJA_DE_CATALOGO = 28;
	public static final int OP_MODIFICACION_DE_CATALOGO = 29;
	public static final int OP_GENERACION_CITATORIO_1 = 30;
	public static final int OP_GENERACION_CITATORIO_2 = 31;
	public static final int OP_ENVIO_A_DESPACHO_EXTERNO = 32;
	public static final int OP_EXPEDIENTE_INTEGRADO = 33;
	public static final int OP_EXPEDIENTE_ENVIADO  = 34;
	public static final int OP_COBRADO = 35;
	public static final int OP_DEVOLUCION_CANCELADA = 36;
	public static final int OP_CONVENIO_INDIVIDUAL_DE_PAGO = 37;
	public static final int OP_RELIQUIDACION = 38;
	public static final int OP_RENOVACION_O_REFINANCIAMIENTO = 39;
	public static final int OP_CANCELAR_CCRG = 40;
	public static final int OP_EMISION_ESTADO_CUENTA_ENVIO_UNIDAD_JURIDICA = 41;
	public static final int OP_EMISION_ESTADO_CUENTA_ENVIO_DESPACHO_EXTERNO = 42;
	public static final int OP_EXPEDIENTE_INTEGRADO_ENVIO_UNIDAD_JURIDICA = 43;
	public static final int OP_EXPEDIENTE_INTEGRADO_ENVIO_DESPACHO_EXTERNO = 44;
	public static final int OP_EXPEDIENTE_DEVUELTO_UNIDAD_JURIDICA = 45;
	public static final int OP_EXPEDIENTE_DEVUELTO_DESPACHO_EXTERNO = 46;
	public static final int OP_EXPEDIENTE_UNIDAD_JURIDICA_CONVENIO_PROPIO_MAS_6_MESES = 47;
	public static final int OP_EXPEDIENTE_UNIDAD_JURIDICA_PROCESO_DEMANDA = 48;
	public static final int OP_PAGADO_CON_REDUCCION_INTERESES = 49;
	public static final int OP_DICTAMEN_INCOBRABILIDAD_TIPO_45_48_Y_49_PRESTAMO_BLOQUEADO = 50;
	public static final int OP_DICTAMEN_INCOBRABILIDAD_SUSCEPTIBLE_DE_DESBLOQUEO_DE_PRESTAMO = 51;
	public static final int OP_PAGADO_MEDIANTE_INDEMNIZACION_GLOBAL = 52;

	/**
	 * Modulos
	 */
	public static final int MOD_TESORERIA = 1;
	/**
	 * Module ids run from 1 to 23; getNewBitacora stores the one it receives as the id of the
	 * entry's CatModulo.
	 */
	public static final int MOD_ADMINISTRACION = 2;
	public static final int MOD_OTORGAMIENTO = 3;
	public static final int MOD_RECUPERACION = 4;
	
	/**
	 * From 5 upward each module id is tied to a single service class instead of a business area.
	 */
	public static final int MOD_DOCUMENTOSERVICEIMPL = 5;
	public static final int MOD_CORREGIRDOCUMENTOSBESERVICEIMPL = 6;
	public static final int MOD_REDUCCIONINTERESESSERVICEIMPL = 7;
	public static final int MOD_RECEPCIONSOLICITUDESSERVICEIMPL = 8;
	public static final int MOD_CODIFICACIONSOLICITUDESLOGICASERVICEIMPL = 9;
	public static final int MOD_RECHAZOVISUALBESERVICE = 10;
	public static final int MOD_BUSCARPRESTAMOINICIALBESERVICEIMPL = 11;
	public static final int MOD_CORREGIRNUMEROFOLIOSERVICE = 12;
	public static final int MOD_ADMINISTRARORDENDESCUENTOSERVICEIMPL = 13;
	public static final int MOD_REGULARIZACIONSERVICEIMPL = 14;
	public static final int MOD_ACTUALIZARSALDOETLSERVICEIMPL = 15;
	public static final int MOD_MOVIMIENTOPAGOSBESERVICEIMPL = 16;
	public static final int MOD_ADMINISTRARCITATORIOBESERVICEIMP = 17;
	public static final int MOD_DEVOLUCIONSERVICEIMPL = 18;
	public static final int MOD_RELIQUIDACIONSERVICEIMPL = 19;
	public static final int MOD_ESTATUSCREDITOSERVICEIMPL = 20;
	public static final int MOD_DESPACHOSEXTERNOSSERVICEIMPL = 21;
	public static final int MOD_CCRGBESERVICEIMPL = 22;
	public static final int MOD_CANCELACIONPRESTAMOSERVICEIMPL = 23;
	
	/**
	 * Tablas afectadas
	 */
	public static final String TBL_DOCUMENTO = "DOCUMENTO";
	/**
	 * Table names are passed as tablaAfectada and stored unchanged with setNombreTabla, together
	 * with the affected row's id.
	 */
	public static final String TBL_CREDITO_SOL = "CREDITO_SOL";
	public static final String TBL_SOL_RECHAZADA = "SOL_RECHAZADA";
	public static final String TBL_CRED_OT_HISTORICO = "CRED_OT_HISTORICO";
	public static final String TBL_CREDITO_OTORGADO = "CREDITO_OTORGADO";
	public static final String TBL_ORDEN_DESCUENTO = "ORDEN_DESCUENTO";
	public static final String TBL_REGULARIZACION = "REGULARIZACION";
	public static final String TBL_SALDO = "SALDO";
	public static final String TBL_PAGO_PRESTAMO = "PAGO_PRESTAMO";
	public static final String TBL_PAGO_CANCELADO = "PAGO_CANCELADO";
	public static final String TBL_CONV_RED_INT_MOR = "CONV_RED_INT_MOR";
	public static final String TBL_CITATORIO = "CITATORIO";
	public static final String TBL_DEVOLUCION = "DEVOLUCION";
	public static final String TBL_RELIQUIDACION = "RELIQUIDACION";
	public static final String TBL_ESTATUS_ALT_CRED = "ESTATUS_ALT_CRED";
	public static final String TBL_CANCELA_PRESTAMO = "CANCELA_PRESTAMO";
	
	/**
	 * Nothing in this class sets the DAO; until setBitacoraDao runs, every query throws
	 * NullPointerException, and registrarBitacora reports error 100.
	 */
	private IBitacoraDAO bitacoraDao;
	
	/**
	 * The holder class is initialized the first time getInstance reads INSTANCE, so the single
	 * instance is created lazily and the JVM's class initialization keeps that creation
	 * thread-safe.
	 */
	private static class Holder{
		private static final BitacoraService INSTANCE = new BitacoraService();
	}
	
	public static BitacoraService getInstance(){
		return Holder.INSTANCE;
	}
	
	private BitacoraService(){
	}
	
	/**
	 * This sets the DAO on the one shared instance, so the last call wins for every user of
	 * getInstance.
	 */
	public void setBitacoraDao(IBitacoraDAO bitacoraDao) {
		this.bitacoraDao = bitacoraDao;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<Bitacora> consultarBitacoraTransaccionesByEample(Bitacora bitacora) {
		// The unchecked cast requires the DAO to return an ArrayList; any other List
		// implementation makes this line throw ClassCastException.
		ArrayList<Bitacora> lista = (ArrayList<Bitacora>)bitacoraDao.findByExample(bitacora);
		// Null and empty results are treated the same way: both are logged and raised as error
		// 103.
		if (lista != null) {
			if (lista.size() == 0) {
				Log.info("No hay registros de bitacora para los campos seleccionados. Metodo findByExample");
				throw ExceptionFactory.getInstance().createException(103);
			}
		} else {
			Log.info("No hay registros de bitacora para los campos seleccionados. Metodo findByExample");
			throw ExceptionFactory.getInstance().createException(103);
		}
		return lista;
	}

	@Override
	public Bitacora consultarBitacoraTransaccionesById(int id) {
		Bitacora bitacora = bitacoraDao.findById(id);
		
		// A missing id is raised as error 103 rather than returned as null.
		if(bitacora==null){
			Log.info("No hay registro de bitacora para el ID especificado");
			throw ExceptionFactory.getInstance().createException(103);
		}else{
			return bitacora;
		}
	}	

	@Override
	@Deprecated
	public boolean registrarBitacoraTransacciones(Bitacora bitacora) { 
		// This method never returns false: a failed save always ends in error 100, with the DAO
		// exception as its cause.
		try {
			bitacoraDao.save(bitacora);
			return true;
		} catch (Exception e) {
			Log.error("No se pudo almacenar la Bitacora para la operacion: " + bitacora.getOpRealizada()
					+ ", usuario: " + bitacora.getIdUsuario() 
					+ ", fecha : " + bitacora.getFecha());
			throw ExceptionFactory.getInstance().createException(100, e);
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<Bitacora> consultarBitacoraTransaccionesByEampleConRangoDeFechas(
			Bitacora entity, Date fechaInicio, Date fechaFin) {
		// How the two dates limit the results is left to findByExampleWithDates; this method only
		// applies the same null, empty and 103 rule.
		ArrayList<Bitacora> lista = (ArrayList<Bitacora>)bitacoraDao.findByExampleWithDates(entity, fechaInicio, fechaFin);
		if (lista != null) {
			if (lista.size() == 0) {
				Log.info("No hay registros de bitacora para los campos seleccionados. Metodo findByExampleWithDates");
				throw ExceptionFactory.getInstance().createException(103);
			}
		} else {
			Log.info("No hay registros de bitacora para los campos seleccionados. Metodo findByExampleWithDates");
			throw ExceptionFactory.getInstance().createException(103);
		}
		return lista;
	}

	@SuppressWarnings("unchecked")
	@Override
	public ArrayList<Bitacora> consultarBitacoraTransaccionesAll() {
		// Even a table with no entries leads to error 103 instead of an empty list.
		ArrayList<Bitacora> lista = (ArrayList<Bitacora>)bitacoraDao.findAll();
		if (lista != null) {
			if (lista.size() == 0) {
				Log.info("No hay registros de bitacora para los campos seleccionados. Metodo findAll");
				throw ExceptionFactory.getInstance().createException(103);
			}
		} else {
			Log.info("No hay registros de bitacora para los campos seleccionados. Metodo findAll");
			throw ExceptionFactory.getInstance().createException(103);
		}
		return lista;
	}
	
	/**
	 * The result carries operation, module, date, time and affected table, but no user, IP or
	 * entry id; registrarBitacora fills in the user and IP.
	 */
	public Bitacora getNewBitacora(Integer idOperacion, Integer idModulo, Integer idTablaAfectada,String tablaAfectada) {
		// A new formatter is built on every call because SimpleDateFormat is not thread-safe and
		// this instance is shared.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		Bitacora bitacora = new Bitacora();
		CatOperacion catOperacion = new CatOperacion();
		CatModulo catModulo = new CatModulo();
		catOperacion.setIdCatOperacion(idOperacion);
		catModulo.setIdCatModulo(idModulo);
		bitacora.setCatModulo(catModulo);
		bitacora.setOpRealizada(catOperacion);
		// The date and the time come from two separate Date objects, so a call made right at a
		// second boundary can store a time one second after the stored date.
		bitacora.setFecha(new Date());
		// HH is the 24-hour clock, so 2:05:09 in the afternoon is stored as 14:05:09.
		bitacora.setHora(simpleDateFormat.format(new Date()));
		bitacora.setIdTablaAfectada(idTablaAfectada);
		bitacora.setNombreTabla(tablaAfectada);
		return bitacora;
	}

	@Override
	public void registrarBitacora(Integer idOperacion,
			Integer idModulo,Integer idTablaAfectada,String tablaAfectada,
			ClientInfoVO clientInfo) {
		Bitacora bitacora = null;
		try {
			bitacora = getNewBitacora(idOperacion, idModulo, idTablaAfectada, tablaAfectada);
			// A null clientInfo, or a null IP on the next line, throws inside the try and is
			// reported as error 100 instead of a bare NullPointerException.
			bitacora.setIdUsuario(clientInfo.getIdUser());
			// The IP is trimmed before it is stored, so surrounding spaces never reach the log.
			bitacora.setIpMaquina(clientInfo.getIp().trim());

			System.out.println(
					"Insertando "+bitacora.getOpRealizada().getIdCatOperacion()+", modulo: "+
					bitacora.getCatModulo().getIdCatModulo()+", usuario: "+bitacora.getIdUsuario()+", ip: "+
					bitacora.getIpMaquina()+", fecha : "+bitacora.getFecha()+", hora : "+bitacora.getHora()+", idTabla : "+
					bitacora.getIdTablaAfectada() + ", tabla : " + bitacora.getNombreTabla()+
					", id : "+bitacora.getIdBitacora());
			// Saving is the last step; the console line above is printed even when the save then
			// fails.
			bitacoraDao.save(bitacora);
		} catch (Exception e) {
			Log.info("No se pudo almacenar la Bitacora para la operacion: "+bitacora.getOpRealizada().getIdCatOperacion()+", modulo: "+
					bitacora.getCatModulo().getIdCatModulo()
					+", usuario: "+bitacora.getIdUsuario()+", ip: "+bitacora.getIpMaquina()+
					", fecha : "+bitacora.getFecha()+", hora : "+bitacora.getHora()+
					", idTabla : "+bitacora.getIdTablaAfectada() + ", tabla : " + bitacora.getNombreTabla());
			// The caller gets error 100 with the original exception attached, after the entry's
			// fields have been logged.
			throw ExceptionFactory.getInstance().createException(100, e);
		}
	}

}
