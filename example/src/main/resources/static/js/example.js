document.addEventListener("click", function (event) {
	if (event.target.matches(".example li")) {
		event.target.classList.toggle("selected");
	}
});
