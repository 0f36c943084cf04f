package net.evdator.cairngorm.control
{
	import com.adobe.cairngorm.control.FrontController;
	import net.evdator.cairngorm.command.*;
${import}

	public class Controller extends FrontController
	{
${event}
		public function Controller()
		{
${mapping}
		}
	}
}
