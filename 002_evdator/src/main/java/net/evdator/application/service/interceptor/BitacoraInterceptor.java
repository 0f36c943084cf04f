/*
 * Audits CRUD service calls. An AspectJ around advice first runs the intercepted method. When the
 * method name starts with save, update or delete, it builds a Bitacora record holding the
 * operation id, a fixed module, the date and time, the user and IP from the Flex session, and the
 * table name from the first argument's @Table annotation. It then stores the record through the
 * DAO. A failed store is only logged and does not change the returned result.
 */
package net.evdator.application.service.interceptor;

import flex.messaging.FlexContext;

import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.Table;

import net.evdator.application.integration.dao.IBitacoraDAO;
import net.evdator.application.integration.entity.Bitacora;
import net.evdator.application.integration.entity.CatModulo;
import net.evdator.application.integration.entity.CatOperacion;
import net.evdator.application.vo.ClientInfoVO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

/**
 * Interceptor que genera la bitacora de los CRUD (Save, Delete, Update)
 * 
 * 
 */
@Aspect
public class BitacoraInterceptor{

	@Autowired
	@Qualifier("bitacoraDao")
	private IBitacoraDAO bitacoraDAO;

	/**
	 * These operation ids go into CatOperacion according to the method-name prefix; getOperation
	 * returns 0 for any other name.
	 */
	public static final int SAVE = 27;
	public static final int DELETE = 28;
	public static final int UPDATE = 29;

	protected final Log log = LogFactory.getLog(getClass());


	/**
	 * Metodo de intercepcion, captura el nombre de la clase que se llamo, y el
	 * metodo; almacena la informacion obtenida en la bitacora
	 * 
	 * @param proceedingJoinPoint the JoinPoint
	 * @throws Throwable  Excepciones
	 */
	@Around("execution(* *..service.impl.CRUD*ServiceImpl.*(..))")
	public Object logCRUD(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
		// The pointcut matches every method of any class named CRUD*ServiceImpl in a package
		// ending in service.impl.
		String methodName = proceedingJoinPoint.getSignature().getName();
		String className=proceedingJoinPoint.getTarget().getClass().getName();
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
		// The target runs before any auditing, so a call that throws leaves no entry and its
		// exception reaches the caller unchanged.
		Object result = proceedingJoinPoint.proceed();
		
		log.debug("\n\n\n-----------> Analizando la operacion para :" + className + " -> " + methodName);

		int operation = 0;

		// Only save, update and delete prefixes produce an entry; for example, findAll gives 0,
		// and the result is returned with nothing stored.
		if ((operation = getOperation(methodName)) != 0) {
			Bitacora bitacora = new Bitacora();
			CatOperacion catOperacion = new CatOperacion();
			CatModulo catModulo = new CatModulo();

			catOperacion.setIdCatOperacion(operation);
			// The module id is fixed at 2 for every entry.
			catModulo.setIdCatModulo(2);
			bitacora.setCatModulo(catModulo);
			bitacora.setOpRealizada(catOperacion);
			bitacora.setFecha(new Date());
			bitacora.setHora(simpleDateFormat.format(new Date()));
			// obtener el usuario y la ip
			ClientInfoVO clientInfo = (ClientInfoVO) FlexContext.getFlexSession().getAttribute("clientInfoVO");
			bitacora.setIdUsuario(clientInfo.getIdUser());
			bitacora.setIpMaquina(clientInfo.getIp());
			// como puede ser Save,Eliminar o Actualizar, tomar el argumento
			// como
			// entra como un array, tomar el 1er elemento del array
			// por que son solo CRUD
			bitacora.setNombreTabla(getTableName(proceedingJoinPoint.getArgs()));
			// idTablaAfectada siempre se asigna 0 
			bitacora.setIdTablaAfectada(0);

			log.debug("\n\n----> Intentando almacenar la bit\u00c3\u00a1cora para : " + "\nModulo   : "
					+ bitacora.getCatModulo().getIdCatModulo() + "\nOperacion: "
					+ bitacora.getOpRealizada().getIdCatOperacion() + "\nFecha    : " + bitacora.getFecha()
					+ "\nHora     : " + bitacora.getHora() + "\nTabla    : " + bitacora.getNombreTabla() + "\nUsuario  : "
					+ bitacora.getIdUsuario() + "\nIP       : " + bitacora.getIpMaquina());

			// A RuntimeException from the store is only logged, so the already completed call
			// still returns its result.
			try {
				bitacoraDAO.save(bitacora);
			} catch (RuntimeException e) {
				log.error("No se pudo almacenar la informacion en la bitacora.\n " + e.getMessage());
			}

		}
		return result;
	}

	private String getTableName(Object[] args) {
		for (Annotation annotation : args[0].getClass().getAnnotations()) {

			if ("javax.persistence.Table".equals(annotation.annotationType().getCanonicalName())) {
				return ((Table) annotation).name();
			}
		}
		return null;
	}

	private int getOperation(String methodName) {
		// A check of indexOf against 0 is a prefix test: saveUsuario gives 27, updateMonto gives
		// 29 and deleteX gives 28, while listaSave gives 0.
		if (methodName.indexOf("save") == 0) {
			return SAVE;
		} else if (methodName.indexOf("update") == 0) {
			return UPDATE;
		} else if (methodName.indexOf("delete") == 0) {
			return DELETE;
		} else {
			return 0;
		}
	}

	public IBitacoraDAO getBitacoraDAO() {
		return bitacoraDAO;
	}

	public void setBitacoraDAO(IBitacoraDAO bitacoraDAO) {
		this.bitacoraDAO = bitacoraDAO;
	}

}
